/*
 * Base binding for a tabbed course screen: it keeps the tab layout, three tab text views and a
 * ViewPager2, all supplied by the generated subclass from its slot array.
 */
package com.alberio.component.cloud.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;

public abstract class CloudFragmentCloudCourseBinding extends ViewDataBinding {
    @NonNull
    public final DslTabLayout tabLayout;
    @NonNull
    public final TextView tvCourseTab;
    @NonNull
    public final TextView tvExaminationTab;
    @NonNull
    public final TextView tvNewsTab;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * Parameters are matched by position, not by name. The subclass casts tvExaminationTab from
     * slot 5 and tvNewsTab from slot 4, so reordering either side would put views in the wrong
     * fields.
     */
    public CloudFragmentCloudCourseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View statusView
        , DslTabLayout tabLayout
        , TextView tvCourseTab
        , TextView tvExaminationTab
        , TextView tvNewsTab
        , ViewPager2 viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.tvCourseTab = tvCourseTab;
        this.tvExaminationTab = tvExaminationTab;
        this.tvNewsTab = tvNewsTab;
        this.viewPager = viewPager;
    }
}
