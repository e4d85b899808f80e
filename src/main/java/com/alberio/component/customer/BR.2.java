package com.alberio.component.customer;

/**
 * Declares no ids; InnerBrLookup maps only id 0, named "_all".
 */
public class BR {
}
