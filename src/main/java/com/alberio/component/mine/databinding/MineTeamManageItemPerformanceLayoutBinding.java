package com.alberio.component.mine.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MineTeamManageItemPerformanceLayoutBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvTeamEachRankPerformance;

    @NonNull
    public final RecyclerView rvTeamPerformance;

    @NonNull
    public final TextView tvTeamPerformance;

    /**
     * Receives all eight mapped views but keeps only the two RecyclerViews and tvTeamPerformance.
     * itemPerformance, both LinearLayouts and the other two TextViews go unstored.
     */
    public MineTeamManageItemPerformanceLayoutBinding(Object bindingComponent, View root, int index, com.alberio.common.views.CommonPlateItem itemPerformance, LinearLayout llEachRankPerformanceList, LinearLayout llPerformanceList, RecyclerView rvTeamEachRankPerformance, RecyclerView rvTeamPerformance, TextView tvEachRankPerformance, TextView tvPerformance, TextView tvTeamPerformance) {
        super(bindingComponent, root, index);
        this.rvTeamEachRankPerformance = rvTeamEachRankPerformance;
        this.rvTeamPerformance = rvTeamPerformance;
        this.tvTeamPerformance = tvTeamPerformance;
    }

}
