/*
 * Base binding for a layout exposing no views to code; it just passes its construction arguments
 * on to ViewDataBinding.
 */
package com.alberio.component.home.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HomeActivityMessageCenterBinding extends ViewDataBinding {
  public HomeActivityMessageCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
