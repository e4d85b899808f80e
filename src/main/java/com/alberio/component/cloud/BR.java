/*
 * Declares an empty public class with no fields or members.
 */
package com.alberio.component.cloud;

public class BR {
}
