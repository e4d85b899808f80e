package com.alberio.component.cloud.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;

/**
 * Holds the course page views that are exposed as public fields.
 */
public abstract class CloudFragmentCloudCourseBinding extends ViewDataBinding {
    @NonNull
    public final DslTabLayout tabLayout;
    @NonNull
    public final TextView courseTab;
    @NonNull
    public final TextView examinationTab;
    @NonNull
    public final TextView newsTab;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * The argument order here must match the order the subclass uses when it casts bindings[]
     * entries.
     */
    public CloudFragmentCloudCourseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View statusView
        , DslTabLayout tabLayout
        , TextView courseTab
        , TextView examinationTab
        , TextView newsTab
        , ViewPager2 viewPager
        ) {
        // The fields are final, so each is assigned exactly once, after super(...).
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.courseTab = courseTab;
        this.examinationTab = examinationTab;
        this.newsTab = newsTab;
        this.viewPager = viewPager;
    }
}
