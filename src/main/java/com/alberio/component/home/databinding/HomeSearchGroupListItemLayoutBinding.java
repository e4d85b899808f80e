/*
 * Forwards the binding component, root view and local field count to ViewDataBinding for the
 * search group list item. It declares no fields.
 */
package com.alberio.component.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HomeSearchGroupListItemLayoutBinding extends ViewDataBinding {
  public HomeSearchGroupListItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
