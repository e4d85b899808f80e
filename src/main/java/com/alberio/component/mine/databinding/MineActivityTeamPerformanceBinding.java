/*
 * Holds the team performance screen's nine typed views, which the Impl sets once through the
 * protected constructor. They are a radio group with four radio buttons, two date views from the
 * app's common views package, a linear layout and a recycler view.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views its Impl maps (named after their ids), in the Impl's constructor order. */
public abstract class MineActivityTeamPerformanceBinding extends ViewDataBinding {
    /**
     * chooseDateView and switchDateView are the app's own CommonDateView and SwitchDateView types,
     * so the Impl's casts must use those exact classes.
     */
    @NonNull
    public final com.alberio.common.views.date.CommonDateView chooseDateView;

    @NonNull
    public final android.widget.LinearLayout llEachRankPerformanceList;

    @NonNull
    public final android.widget.RadioButton rdbMonth;

    @NonNull
    public final android.widget.RadioButton rdbOther;

    @NonNull
    public final android.widget.RadioButton rdbToday;

    @NonNull
    public final android.widget.RadioButton rdbWeek;

    @NonNull
    public final android.widget.RadioGroup rdgDate;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTeamPerformance;

    @NonNull
    public final com.alberio.common.views.date.SwitchDateView switchDateView;

    /**
     * Parameters follow alphabetical field order; the four RadioButtons share a type, so swapped
     * arguments compile and bind the wrong button.
     */
    protected MineActivityTeamPerformanceBinding(Object _bindingComponent, View _root, int _localFieldCount, com.alberio.common.views.date.CommonDateView chooseDateView, android.widget.LinearLayout llEachRankPerformanceList, android.widget.RadioButton rdbMonth, android.widget.RadioButton rdbOther, android.widget.RadioButton rdbToday, android.widget.RadioButton rdbWeek, android.widget.RadioGroup rdgDate, androidx.recyclerview.widget.RecyclerView rvTeamPerformance, com.alberio.common.views.date.SwitchDateView switchDateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chooseDateView = chooseDateView;
        this.llEachRankPerformanceList = llEachRankPerformanceList;
        this.rdbMonth = rdbMonth;
        this.rdbOther = rdbOther;
        this.rdbToday = rdbToday;
        this.rdbWeek = rdbWeek;
        this.rdgDate = rdgDate;
        this.rvTeamPerformance = rvTeamPerformance;
        this.switchDateView = switchDateView;
    }
}
