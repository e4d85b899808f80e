/*
 * Empty holder class that declares no fields, constants or methods.
 */
package com.alberio.component.customer;

public class BR {
}
