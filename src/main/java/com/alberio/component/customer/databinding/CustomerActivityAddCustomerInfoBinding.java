/*
 * Abstract base for the add-customer-info layout's binding, passing the binding component, root
 * view and local field count up to ViewDataBinding.
 */
package com.alberio.component.customer.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class CustomerActivityAddCustomerInfoBinding extends ViewDataBinding {
  public CustomerActivityAddCustomerInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
