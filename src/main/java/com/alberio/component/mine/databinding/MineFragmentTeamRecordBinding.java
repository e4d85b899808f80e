/*
 * Holds final references to the scroll view, a row container, four text views and three
 * included-layout bindings of one layout. MineFragmentTeamRecordBindingImpl resolves each of them
 * from its mapBindings array and forwards invalidation, rebinding and lifecycle calls to the three
 * includes. The text views are plain references with no bound expressions, so code sets their text
 * directly.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views its Impl maps (named after their ids), in the Impl's constructor order. */
public abstract class MineFragmentTeamRecordBinding extends ViewDataBinding {
    /**
     * Nested binding at slot 2, sitting in the content layout together with the other two
     * includes.
     */
    @NonNull
    public final com.alberio.component.mine.databinding.MineTeamManageItemPlanLayoutBinding itemPlanLayout;

    @NonNull
    public final android.widget.LinearLayout llAttendanceNumber;

    /**
     * Taken from slot 0 and stored here by super, so the Impl can only clear its tag after the
     * super call returns.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final com.alberio.component.mine.databinding.MineTeamManageItemPerformanceLayoutBinding teamPerformanceLayout;

    @NonNull
    public final com.alberio.component.mine.databinding.MineTeamManageItemRelationLayoutBinding teamRelationLayout;

    /**
     * Found by id, as are the other three text views and llAttendanceNumber.
     */
    @NonNull
    public final android.widget.TextView tvAttendanceNumber;

    @NonNull
    public final android.widget.TextView tvCheckedNumber;

    @NonNull
    public final android.widget.TextView tvNotCheckedNumber;

    @NonNull
    public final android.widget.TextView tvTeamAttendance;

    /**
     * Parameters are in alphabetical order by field name, not by slot, so the Impl's casts jump
     * between slots 2, 5, 0, 3, 4 and then 6 to 9.
     */
    protected MineFragmentTeamRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, com.alberio.component.mine.databinding.MineTeamManageItemPlanLayoutBinding itemPlanLayout, android.widget.LinearLayout llAttendanceNumber, androidx.core.widget.NestedScrollView scrollView, com.alberio.component.mine.databinding.MineTeamManageItemPerformanceLayoutBinding teamPerformanceLayout, com.alberio.component.mine.databinding.MineTeamManageItemRelationLayoutBinding teamRelationLayout, android.widget.TextView tvAttendanceNumber, android.widget.TextView tvCheckedNumber, android.widget.TextView tvNotCheckedNumber, android.widget.TextView tvTeamAttendance) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemPlanLayout = itemPlanLayout;
        this.llAttendanceNumber = llAttendanceNumber;
        this.scrollView = scrollView;
        this.teamPerformanceLayout = teamPerformanceLayout;
        this.teamRelationLayout = teamRelationLayout;
        this.tvAttendanceNumber = tvAttendanceNumber;
        this.tvCheckedNumber = tvCheckedNumber;
        this.tvNotCheckedNumber = tvNotCheckedNumber;
        this.tvTeamAttendance = tvTeamAttendance;
    }
}
