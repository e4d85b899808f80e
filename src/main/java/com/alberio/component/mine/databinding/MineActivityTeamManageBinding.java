/*
 * Holds the team management screen's two typed views, a DslTabLayout and a ViewPager2, which the
 * Impl sets once through the protected constructor.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views its Impl maps (named after their ids), in the Impl's constructor order. */
public abstract class MineActivityTeamManageBinding extends ViewDataBinding {
    @NonNull
    public final com.angcyo.tablayout.DslTabLayout tabLayout;

    /**
     * A ViewPager2, which shows pages only once an adapter is attached.
     */
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    protected MineActivityTeamManageBinding(Object _bindingComponent, View _root, int _localFieldCount, com.angcyo.tablayout.DslTabLayout tabLayout, androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
