/*
 * Keeps final references to a team plan block's CommonPlateItem, list LinearLayout, RecyclerView
 * and two TextViews. The protected constructor assigns them once, and the class carries no
 * variable state.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views its Impl maps (named after their ids), in the Impl's constructor order. */
public abstract class MineTeamManageItemPlanLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.alberio.common.views.CommonPlateItem itemPlan;

    @NonNull
    public final android.widget.LinearLayout llPlanList;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTeamPlan;

    @NonNull
    public final android.widget.TextView tvPlan;

    @NonNull
    public final android.widget.TextView tvTeamPlan;

    /**
     * The Impl passes slots 1, 3, 4, 2 and 5 in that order, so itemPlan gets item_plan and tvPlan
     * gets tv_plan. Both TextView parameters share a type, so swapping them would compile without
     * complaint.
     */
    protected MineTeamManageItemPlanLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.alberio.common.views.CommonPlateItem itemPlan, android.widget.LinearLayout llPlanList, androidx.recyclerview.widget.RecyclerView rvTeamPlan, android.widget.TextView tvPlan, android.widget.TextView tvTeamPlan) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemPlan = itemPlan;
        this.llPlanList = llPlanList;
        this.rvTeamPlan = rvTeamPlan;
        this.tvPlan = tvPlan;
        this.tvTeamPlan = tvTeamPlan;
    }
}
