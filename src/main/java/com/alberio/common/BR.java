/*
 * Declares an empty class with no members in the common package.
 */
package com.alberio.common;

public class  BR {

}
