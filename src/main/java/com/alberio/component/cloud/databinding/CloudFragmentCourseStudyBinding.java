/*
 * Base binding for a course-study screen: a refresh layout, scrolling content, a daily-course
 * block, a recommendation list and two included sub-layouts. The constructor stores the views and
 * the two included bindings that the generated subclass supplies. It also registers each included
 * binding as contained by this one. Because the subclass decides which slot each argument comes
 * from, the parameter order here must stay in step with its casts.
 */
package com.alberio.component.cloud.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alberio.common.views.CommonPlateItem;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CloudFragmentCourseStudyBinding extends ViewDataBinding {
    @NonNull
    public final View baseEmptyLayout;
    @NonNull
    public final CommonPlateItem dailyPlateItem;
    @NonNull
    public final CloudDailyStudyExpandLayoutBinding dailyStudyExpandLayout;
    @NonNull
    public final RoundedImageView ivDailyVideo;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final CloudKnowledgeStationLayoutBinding knowledgeStationLayout;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final CommonPlateItem recommendPlateItem;
    @NonNull
    public final RecyclerView recommendRecyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout rlDailyCourseTitle;
    @NonNull
    public final RelativeLayout rlDailyVideo;
    @NonNull
    public final NestedScrollView svContent;
    @NonNull
    public final TextView tvDailyCourseName;
    @NonNull
    public final TextView tvDailyCourseTime;
    /**
     * Seventeen parameters follow the local field count, one for each of slots 0 to 16 in the
     * subclass's array, and each is matched by position, not by name.
     */
    public CloudFragmentCourseStudyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View baseEmptyLayout
        , View dailyCoverView
        , CommonPlateItem dailyPlateItem
        , CloudDailyStudyExpandLayoutBinding dailyStudyExpandLayout
        , RoundedImageView ivDailyVideo
        , ImageView ivPlay
        , CloudKnowledgeStationLayoutBinding knowledgeStationLayout
        , LinearLayout rootLayout
        , CommonPlateItem recommendPlateItem
        , RecyclerView recommendRecyclerView
        , SmartRefreshLayout refreshLayout
        , RelativeLayout rlDailyCourseTitle
        , RelativeLayout rlDailyVideo
        , NestedScrollView svContent
        , TextView tvDailyCourseName
        , TextView tvDailyCourseTime
        , TextView noMoreText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseEmptyLayout = baseEmptyLayout;
        this.dailyPlateItem = dailyPlateItem;
        this.dailyStudyExpandLayout = dailyStudyExpandLayout;
        // link the included binding back to this one
        if (dailyStudyExpandLayout != null) {
            // Once an include is contained, a rebind it requests is forwarded to this binding
            // instead of being scheduled on its own.
            setContainedBinding(dailyStudyExpandLayout);
        }
        this.ivDailyVideo = ivDailyVideo;
        this.ivPlay = ivPlay;
        this.knowledgeStationLayout = knowledgeStationLayout;
        if (knowledgeStationLayout != null) {
            // The knowledge-station include gets the same containment, so both sub-layouts rebind
            // through this binding.
            setContainedBinding(knowledgeStationLayout);
        }
        // rootLayout is the inner LinearLayout that holds both includes; refreshLayout, assigned
        // below, is the outermost view from slot 0.
        this.rootLayout = rootLayout;
        this.recommendPlateItem = recommendPlateItem;
        this.recommendRecyclerView = recommendRecyclerView;
        this.refreshLayout = refreshLayout;
        this.rlDailyCourseTitle = rlDailyCourseTitle;
        this.rlDailyVideo = rlDailyVideo;
        this.svContent = svContent;
        this.tvDailyCourseName = tvDailyCourseName;
        this.tvDailyCourseTime = tvDailyCourseTime;
    }
}
