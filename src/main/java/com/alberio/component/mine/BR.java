/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.alberio.component.mine;

public class BR {
}
