/*
 * Exposes one ImageView and eight TextViews of its layout as non-null final fields that screen
 * code reads directly. Each is assigned exactly once in the constructor, so a field never points
 * at a different view later.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** The views of layout mine_attendance_manage_top_layout that the screen reaches. */
public abstract class MineAttendanceManageTopLayoutBinding extends ViewDataBinding {
    /**
     * This is the only ImageView and is taken from slot 1; every later field is a TextView.
     */
    @NonNull
    public final android.widget.ImageView ivAvatar;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvAttendanceGroup;

    @NonNull
    public final android.widget.TextView tvDate;

    @NonNull
    public final android.widget.TextView tvMonthDays;

    @NonNull
    public final android.widget.TextView tvAttendanceDays;

    @NonNull
    public final android.widget.TextView tvAbsentDays;

    @NonNull
    public final android.widget.TextView tvNotAttended;

    @NonNull
    public final android.widget.TextView tvMemberAttendance;

    /**
     * Arguments are ivAvatar followed by the eight TextViews in slots 2 to 9. Because the
     * TextViews share a type, swapping two of them would compile and cast cleanly but put text in
     * the wrong view.
     */
    protected MineAttendanceManageTopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivAvatar, android.widget.TextView tvName, android.widget.TextView tvAttendanceGroup, android.widget.TextView tvDate, android.widget.TextView tvMonthDays, android.widget.TextView tvAttendanceDays, android.widget.TextView tvAbsentDays, android.widget.TextView tvNotAttended, android.widget.TextView tvMemberAttendance) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
        this.tvAttendanceGroup = tvAttendanceGroup;
        this.tvDate = tvDate;
        this.tvMonthDays = tvMonthDays;
        this.tvAttendanceDays = tvAttendanceDays;
        this.tvAbsentDays = tvAbsentDays;
        this.tvNotAttended = tvNotAttended;
        this.tvMemberAttendance = tvMemberAttendance;
    }
}
