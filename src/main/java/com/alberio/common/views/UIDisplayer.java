/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.alberio.common.views;

public class UIDisplayer {

}
