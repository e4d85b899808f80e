/*
 * Abstract binding for the choose-product screen that exposes its tab strip and ViewPager2 as
 * non-null public fields.
 */
package com.alberio.component.customer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;

public abstract class CustomerActivityChooseProductBinding extends ViewDataBinding {
  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;
  /**
   * Parameter order is fixed by the Impl, which passes slots 1, 3, 2 and 4 of its bindings array
   * in that order.
   */
  public CustomerActivityChooseProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DslTabLayout tabLayout, TextView normalCustomerView,
      TextView policyCustomerView, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
