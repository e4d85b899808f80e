/*
 * Abstract binding for the edit-customer-info layout, holding the tab layout and ViewPager2
 * resolved by its Impl as non-null public final fields.
 */
package com.alberio.component.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;

public abstract class CustomerActivityEditCustomerInfoBinding extends ViewDataBinding {
  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;
  /**
   * Both views come from the Impl's bindings array, slots 1 and 2 respectively.
   */
  public CustomerActivityEditCustomerInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DslTabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
