package com.alberio.component.mine.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MineTeamManageItemRelationLayoutBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvTeamRelation;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvTeamMember;

    /**
     * The first view parameter is named itemPlan here too. Only rvTeamRelation, tvNumber and
     * tvTeamMember are kept in fields.
     */
    public MineTeamManageItemRelationLayoutBinding(Object bindingComponent, View root, int index, com.alberio.common.views.CommonPlateItem itemPlan, LinearLayout llRelationList, RecyclerView rvTeamRelation, TextView tvNumber, TextView tvTeamMember) {
        super(bindingComponent, root, index);
        this.rvTeamRelation = rvTeamRelation;
        this.tvNumber = tvNumber;
        this.tvTeamMember = tvTeamMember;
    }

}
