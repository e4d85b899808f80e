/*
 * Abstract binding that exposes a DslTabLayout and a ViewPager2 from one layout. The constructor
 * runs the ViewDataBinding setup and stores both views, which a subclass passes in already found.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** The views of layout mine_activity_life_insurance_policy that the screen reaches. */
public abstract class MineActivityLifeInsurancePolicyBinding extends ViewDataBinding {
    @NonNull
    public final com.angcyo.tablayout.DslTabLayout tabLayout;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * The tab layout argument comes before the pager, matching slot 1 and slot 2 of the Impl
     * below.
     */
    protected MineActivityLifeInsurancePolicyBinding(Object _bindingComponent, View _root, int _localFieldCount, com.angcyo.tablayout.DslTabLayout tabLayout, androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
