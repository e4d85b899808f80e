/*
 * Holds final references to a team member block's CommonPlateItem, list LinearLayout, RecyclerView
 * and two TextViews. The protected constructor sets them once, and the class carries no variable
 * state.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views its Impl maps (named after their ids), in the Impl's constructor order. */
public abstract class MineTeamManageItemRelationLayoutBinding extends ViewDataBinding {
    /**
     * Filled from slot 1, which is the item_plan id in this layout's mapping.
     */
    @NonNull
    public final com.alberio.common.views.CommonPlateItem itemPlan;

    @NonNull
    public final android.widget.LinearLayout llRelationList;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTeamRelation;

    @NonNull
    public final android.widget.TextView tvNumber;

    @NonNull
    public final android.widget.TextView tvTeamMember;

    /**
     * Both TextView parameters share a type. The Impl passes slot 2 (tv_number) before slot 5
     * (tv_team_member), so reordering them would compile but bind the wrong view.
     */
    protected MineTeamManageItemRelationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.alberio.common.views.CommonPlateItem itemPlan, android.widget.LinearLayout llRelationList, androidx.recyclerview.widget.RecyclerView rvTeamRelation, android.widget.TextView tvNumber, android.widget.TextView tvTeamMember) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemPlan = itemPlan;
        this.llRelationList = llRelationList;
        this.rvTeamRelation = rvTeamRelation;
        this.tvNumber = tvNumber;
        this.tvTeamMember = tvTeamMember;
    }
}
