/*
 * Holds final references to two included layout bindings and the root RelativeLayout. Each is
 * assigned once in the constructor, after ViewDataBinding receives the binding component, root
 * view and local field count.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views its Impl maps (named after their ids), in the Impl's constructor order. */
public abstract class MineActivityAttendanceManageBinding extends ViewDataBinding {
    /**
     * Its Impl forwards executePendingBindings, invalidateAll and the lifecycle owner to this
     * include and to the top-layout one.
     */
    @NonNull
    public final com.alberio.component.mine.databinding.MineAttendanceManageCalendarLayoutBinding attendanceManageCalendarLayout;

    @NonNull
    public final com.alberio.component.mine.databinding.MineAttendanceManageTopLayoutBinding attendanceManageTopLayout;

    /**
     * Filled by the Impl from mapped slot 0.
     */
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    protected MineActivityAttendanceManageBinding(Object _bindingComponent, View _root, int _localFieldCount, com.alberio.component.mine.databinding.MineAttendanceManageCalendarLayoutBinding attendanceManageCalendarLayout, com.alberio.component.mine.databinding.MineAttendanceManageTopLayoutBinding attendanceManageTopLayout, android.widget.RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attendanceManageCalendarLayout = attendanceManageCalendarLayout;
        this.attendanceManageTopLayout = attendanceManageTopLayout;
        this.rootLayout = rootLayout;
    }
}
