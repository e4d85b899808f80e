/*
 * Gives screen code typed, non-null access to two ImageViews, a date TextView and a CalendarView,
 * each assigned exactly once.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** The views of layout mine_attendance_manage_calendar_layout that the screen reaches. */
public abstract class MineAttendanceManageCalendarLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivLeft;

    @NonNull
    public final android.widget.TextView tvDate;

    @NonNull
    public final android.widget.ImageView ivRight;

    @NonNull
    public final com.haibin.calendarview.CalendarView calendarView;

    /**
     * Views must come in the order of slots 1 to 4 that the subclass casts. A type mismatch fails
     * the cast during inflation, while swapping ivLeft and ivRight would pass unnoticed.
     */
    protected MineAttendanceManageCalendarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivLeft, android.widget.TextView tvDate, android.widget.ImageView ivRight, com.haibin.calendarview.CalendarView calendarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLeft = ivLeft;
        this.tvDate = tvDate;
        this.ivRight = ivRight;
        this.calendarView = calendarView;
    }
}
