package com.alberio.component.login;

/**
 * Declares no ids. Variable ids 0 and 1 appear in DataBinderMapperImpl.InnerBrLookup.
 */
public class BR {}
