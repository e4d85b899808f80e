package com.alberio.component.login;

/**
 * Variable ids, as DataBinderMapperImpl.InnerBrLookup names them.
 */
public class BR {
  public static final int _all = 0;

  public static final int eventListener = 1;
}
