/*
 * Base binding for an examination-center screen: a refresh layout around a scroll view, a record
 * area and three TestCenterGroupView sections. The generated subclass supplies all of them from
 * its slot array.
 */
package com.alberio.component.cloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.alberio.component.cloud.views.TestCenterGroupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CloudFragmentExaminationCenterBinding extends ViewDataBinding {
    @NonNull
    public final TestCenterGroupView passedGroupView;
    @NonNull
    public final View recordLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final NestedScrollView svContent;
    @NonNull
    public final TestCenterGroupView unPassedGroupView;
    @NonNull
    public final TestCenterGroupView unTestGroupView;
    /**
     * Parameters are matched by position. The subclass casts passedGroupView from slot 5,
     * unPassedGroupView from slot 6 and unTestGroupView from slot 4, so reordering either side
     * would pair views with the wrong fields.
     */
    public CloudFragmentExaminationCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TestCenterGroupView passedGroupView
        , View recordLayout
        , SmartRefreshLayout refreshLayout
        , NestedScrollView svContent
        , TestCenterGroupView unPassedGroupView
        , TestCenterGroupView unTestGroupView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passedGroupView = passedGroupView;
        this.recordLayout = recordLayout;
        this.refreshLayout = refreshLayout;
        this.svContent = svContent;
        this.unPassedGroupView = unPassedGroupView;
        this.unTestGroupView = unTestGroupView;
    }
}
