/*
 * Holds typed, final references to a layout's title bar, a DslTabLayout, two text labels and a
 * ViewPager2. Controller code can then wire the tabs and pages without looking views up by id. The
 * references are set once by the constructor.
 */
package com.alberio.component.customer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.alberio.base.views.CommonTitleBar;

public abstract class CustomerFragmentCustomerCenterBinding extends ViewDataBinding {
    @NonNull
    public final DslTabLayout tabLayout;
    @NonNull
    public final CommonTitleBar titleBar;
    @NonNull
    public final TextView tvNormalCustomer;
    @NonNull
    public final TextView tvPolicyCustomer;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Each argument is assigned once to the field of the same name; the subclass supplies the
     * views from its scan of the layout.
     */
    public CustomerFragmentCustomerCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DslTabLayout tabLayout, CommonTitleBar titleBar, TextView tvNormalCustomer,
        TextView tvPolicyCustomer, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.tvNormalCustomer = tvNormalCustomer;
        this.tvPolicyCustomer = tvPolicyCustomer;
        this.viewPager = viewPager;
    }

}
