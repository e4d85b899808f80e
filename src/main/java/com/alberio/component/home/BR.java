/*
 * Holds no binding-variable ids for the home module; the class body is empty.
 */
package com.alberio.component.home;

public class BR {
}
