package com.alberio.component.mine.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the team record page: plan, performance and relation includes, the scroll view and four
 * attendance text views. Only the includes get k set to this binding.
 */
public abstract class MineFragmentTeamRecordBinding extends ViewDataBinding {
    @NonNull
    public final MineTeamManageItemPlanLayoutBinding planLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final MineTeamManageItemPerformanceLayoutBinding performanceLayout;

    @NonNull
    public final MineTeamManageItemRelationLayoutBinding relationLayout;

    @NonNull
    public final TextView attendanceNumberText;

    @NonNull
    public final TextView checkedNumberText;

    @NonNull
    public final TextView notCheckedNumberText;

    @NonNull
    public final TextView teamAttendanceText;

    public MineFragmentTeamRecordBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            MineTeamManageItemPlanLayoutBinding planLayout,
            LinearLayout attendanceNumberLayout,
            NestedScrollView scrollView,
            MineTeamManageItemPerformanceLayoutBinding performanceLayout,
            MineTeamManageItemRelationLayoutBinding relationLayout,
            TextView attendanceNumberText,
            TextView checkedNumberText,
            TextView notCheckedNumberText,
            TextView teamAttendanceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.planLayout = planLayout;
        // Sets k only when the include is present; the performance and relation includes below
        // follow the same rule.
        if (this.planLayout != null) {
            this.planLayout.k = this;
        }
        // In the implementation this view is slot 0, the layout root itself.
        this.scrollView = scrollView;
        this.performanceLayout = performanceLayout;
        if (this.performanceLayout != null) {
            this.performanceLayout.k = this;
        }
        this.relationLayout = relationLayout;
        if (this.relationLayout != null) {
            this.relationLayout.k = this;
        }
        this.attendanceNumberText = attendanceNumberText;
        this.checkedNumberText = checkedNumberText;
        this.notCheckedNumberText = notCheckedNumberText;
        this.teamAttendanceText = teamAttendanceText;
    }
}
