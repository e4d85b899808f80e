/*
 * Declares an empty class with no members in the base package.
 */
package com.alberio.base;

public class  BR {

}
