/*
 * Holds final references to a team performance block: a CommonPlateItem header, two LinearLayouts,
 * two RecyclerViews and three TextViews, all set once by the protected constructor. The parameters
 * run in field order, and the Impl supplies mapped slots to match. The binding carries views only
 * and no variable state.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views its Impl maps (named after their ids), in the Impl's constructor order. */
public abstract class MineTeamManageItemPerformanceLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.alberio.common.views.CommonPlateItem itemPerformance;

    @NonNull
    public final android.widget.LinearLayout llEachRankPerformanceList;

    @NonNull
    public final android.widget.LinearLayout llPerformanceList;

    /**
     * Receives slot 7 (rv_team_each_rank_performance). rvTeamPerformance below receives slot 4.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTeamEachRankPerformance;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTeamPerformance;

    @NonNull
    public final android.widget.TextView tvEachRankPerformance;

    @NonNull
    public final android.widget.TextView tvPerformance;

    @NonNull
    public final android.widget.TextView tvTeamPerformance;

    /**
     * Adding or moving a parameter means changing the Impl's super call in the same order. Several
     * parameters share a type (the two RecyclerViews, the two LinearLayouts and the three
     * TextViews), so a swap compiles and casts without error but binds the wrong view.
     */
    protected MineTeamManageItemPerformanceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.alberio.common.views.CommonPlateItem itemPerformance, android.widget.LinearLayout llEachRankPerformanceList, android.widget.LinearLayout llPerformanceList, androidx.recyclerview.widget.RecyclerView rvTeamEachRankPerformance, androidx.recyclerview.widget.RecyclerView rvTeamPerformance, android.widget.TextView tvEachRankPerformance, android.widget.TextView tvPerformance, android.widget.TextView tvTeamPerformance) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemPerformance = itemPerformance;
        this.llEachRankPerformanceList = llEachRankPerformanceList;
        this.llPerformanceList = llPerformanceList;
        this.rvTeamEachRankPerformance = rvTeamEachRankPerformance;
        this.rvTeamPerformance = rvTeamPerformance;
        this.tvEachRankPerformance = tvEachRankPerformance;
        this.tvPerformance = tvPerformance;
        this.tvTeamPerformance = tvTeamPerformance;
    }
}
