/*
 * Base binding for the knowledge-station sub-layout: a plate item, a tab layout and a RecyclerView
 * inside a RelativeLayout root. It keeps the four views the generated subclass supplies. The
 * course-study binding holds an instance of it as an include and marks it as contained.
 */
package com.alberio.component.cloud.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.angcyo.tablayout.DslTabLayout;
import com.alberio.common.views.CommonPlateItem;

public abstract class CloudKnowledgeStationLayoutBinding extends ViewDataBinding {
    @NonNull
    public final CommonPlateItem knowledgeItem;
    /**
     * knowledgeRecyclerView is cast from slot 3 and knowledgeTabLayout, below, from slot 2, the
     * reverse of their field order.
     */
    @NonNull
    public final RecyclerView knowledgeRecyclerView;
    @NonNull
    public final DslTabLayout knowledgeTabLayout;
    @NonNull
    public final RelativeLayout rlKnowledgeStation;
    /**
     * Argument order must match the casts in the subclass. rlKnowledgeStation is last here but comes from
     * slot 0.
     */
    public CloudKnowledgeStationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonPlateItem knowledgeItem
        , RecyclerView knowledgeRecyclerView
        , DslTabLayout knowledgeTabLayout
        , RelativeLayout rlKnowledgeStation
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.knowledgeItem = knowledgeItem;
        this.knowledgeRecyclerView = knowledgeRecyclerView;
        this.knowledgeTabLayout = knowledgeTabLayout;
        this.rlKnowledgeStation = rlKnowledgeStation;
    }
}
