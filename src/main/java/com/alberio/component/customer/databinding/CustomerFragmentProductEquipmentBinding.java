/*
 * Abstract base that holds the tab layout and view pager of the product-equipment fragment layout;
 * the generated subclass finds the views and passes them in, and this constructor stores two of
 * them for callers.
 */
package com.alberio.component.customer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;

public abstract class CustomerFragmentProductEquipmentBinding extends ViewDataBinding {

    @NonNull
    public final DslTabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;
    public CustomerFragmentProductEquipmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , DslTabLayout tabLayout
            , TextView mTextNormalCustomer
            , TextView mTextPolicyCustomer
            , ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
