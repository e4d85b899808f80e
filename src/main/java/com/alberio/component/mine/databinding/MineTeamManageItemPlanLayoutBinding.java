package com.alberio.component.mine.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MineTeamManageItemPlanLayoutBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvTeamPlan;

    @NonNull
    public final TextView tvPlan;

    @NonNull
    public final TextView tvTeamPlan;

    /**
     * Only rvTeamPlan, tvPlan and tvTeamPlan are stored. The itemPlan and llPlanList arguments are
     * accepted but not kept.
     */
    public MineTeamManageItemPlanLayoutBinding(Object bindingComponent, View root, int index, com.alberio.common.views.CommonPlateItem itemPlan, LinearLayout llPlanList, RecyclerView rvTeamPlan, TextView tvPlan, TextView tvTeamPlan) {
        super(bindingComponent, root, index);
        this.rvTeamPlan = rvTeamPlan;
        this.tvPlan = tvPlan;
        this.tvTeamPlan = tvTeamPlan;
    }

}
