package com.alberio.component.main;

/**
 * Has no members; the module's layouts bind no variables.
 */
public class BR {

}
