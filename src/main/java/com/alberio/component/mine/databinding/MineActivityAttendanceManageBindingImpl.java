package com.alberio.component.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MineActivityAttendanceManageBindingImpl extends MineActivityAttendanceManageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: root at 0, contentLayout at 1, top include at 2 and calendar include at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Both includes sit inside slot 1, contentLayout, and the two arrays pair each layout name
        // with its slot.
        sIncludes.setIncludes(
                1
                , new String[]{"mine_attendance_manage_top_layout", "mine_attendance_manage_calendar_layout"}
                , new int[]{2, 3}
                , new int[]{com.alberio.component.mine.R.layout.mine_attendance_manage_top_layout,
                        com.alberio.component.mine.R.layout.mine_attendance_manage_calendar_layout});
        // No views are located by id; every slot comes from the include table or the tagged root
        // and content views.
        sViewsWithIds = null;
    }

    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * -1 marks every bit dirty until invalidateAll() runs in the constructor.
     */
    public long dirtyFlags = -1L;

    public MineActivityAttendanceManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MineActivityAttendanceManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count. Slots 3, 2 and 0 go to attendanceManageCalendarLayout, attendanceManageTopLayout and
        // rootLayout in that order.
        super(bindingComponent, root, 2
                , (com.alberio.component.mine.databinding.MineAttendanceManageCalendarLayoutBinding) bindings[3]
                , (com.alberio.component.mine.databinding.MineAttendanceManageTopLayoutBinding) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]
        );
        this.contentLayout = (android.widget.RelativeLayout) bindings[1];
        // mapBindings found these views by tag, and clearing the tag frees it afterwards.
        this.contentLayout.setTag(null);
        this.rootLayout.setTag(null);
        // Registers this binding on the root view so it can be looked up from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Own flags are cleared under the lock, and executePendingBindings() is then called on each include outside it.
        synchronized (this) {
            dirtyFlags = 0;
        }
        attendanceManageTopLayout.executePendingBindings();
        attendanceManageCalendarLayout.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either include has any. Own flags are read under
        // the same lock that executeBindings() and invalidateAll() use.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (attendanceManageTopLayout.hasPendingBindings()) {
            return true;
        }
        if (attendanceManageCalendarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is 1 << 2, the first bit after the two local field bits 0 and 1.
            dirtyFlags = 4L;
        }
        attendanceManageTopLayout.invalidateAll();
        attendanceManageCalendarLayout.invalidateAll();
        // requestRebind() runs only after both includes have been reset by invalidateAll().
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both includes get the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        attendanceManageTopLayout.setLifecycleOwner(lifecycleOwner);
        attendanceManageCalendarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
