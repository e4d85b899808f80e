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

/**
 * Course study page binding. It includes two nested bindings, the daily expand layout and the
 * knowledge station layout, alongside plain views.
 */
public abstract class CloudFragmentCourseStudyBinding extends ViewDataBinding {
    @NonNull
    public final View baseEmptyView;
    @NonNull
    public final CommonPlateItem dailyPlateItem;
    @NonNull
    public final CloudDailyStudyExpandLayoutBinding dailyExpandLayout;
    @NonNull
    public final RoundedImageView dailyVideoCover;
    @NonNull
    public final ImageView playIcon;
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
    public final RelativeLayout dailyCourseTitleLayout;
    @NonNull
    public final RelativeLayout dailyVideoLayout;
    @NonNull
    public final NestedScrollView contentScrollView;
    @NonNull
    public final TextView dailyCourseName;
    @NonNull
    public final TextView dailyCourseTime;
    /**
     * The parameter order must stay in step with the casts in CloudFragmentCourseStudyBindingImpl.
     * Inserting or moving a parameter shifts every following argument.
     */
    public CloudFragmentCourseStudyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View baseEmptyView
        , View dailyCoverView
        , CommonPlateItem dailyPlateItem
        , CloudDailyStudyExpandLayoutBinding dailyExpandLayout
        , RoundedImageView dailyVideoCover
        , ImageView playIcon
        , CloudKnowledgeStationLayoutBinding knowledgeStationLayout
        , LinearLayout rootLayout
        , CommonPlateItem recommendPlateItem
        , RecyclerView recommendRecyclerView
        , SmartRefreshLayout refreshLayout
        , RelativeLayout dailyCourseTitleLayout
        , RelativeLayout dailyVideoLayout
        , NestedScrollView contentScrollView
        , TextView dailyCourseName
        , TextView dailyCourseTime
        , TextView noMoreText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseEmptyView = baseEmptyView;
        this.dailyPlateItem = dailyPlateItem;
        this.dailyExpandLayout = dailyExpandLayout;
        // link the included binding back to this one
        if (dailyExpandLayout != null) {
            dailyExpandLayout.k = this;
        }
        this.dailyVideoCover = dailyVideoCover;
        this.playIcon = playIcon;
        this.knowledgeStationLayout = knowledgeStationLayout;
        if (knowledgeStationLayout != null) {
            knowledgeStationLayout.k = this;
        }
        this.rootLayout = rootLayout;
        this.recommendPlateItem = recommendPlateItem;
        this.recommendRecyclerView = recommendRecyclerView;
        this.refreshLayout = refreshLayout;
        this.dailyCourseTitleLayout = dailyCourseTitleLayout;
        this.dailyVideoLayout = dailyVideoLayout;
        this.contentScrollView = contentScrollView;
        this.dailyCourseName = dailyCourseName;
        this.dailyCourseTime = dailyCourseTime;
    }
}
