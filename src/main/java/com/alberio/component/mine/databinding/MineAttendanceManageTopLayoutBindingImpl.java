/*
 * Builds the binding for its layout. mapBindings fills a ten-slot array with the root and nine
 * views found by id, and the private constructor casts slots 1 to 9 into the parent's fields. It
 * then clears the root's layout tag, tags the root with this binding and calls invalidateAll.
 * Later rebinds go through executeBindings, which has nothing to write and only resets the dirty
 * flag.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MineAttendanceManageTopLayoutBindingImpl extends MineAttendanceManageTopLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.alberio.component.mine.R.id.iv_avatar, 1);
        sViewsWithIds.put(com.alberio.component.mine.R.id.tv_name, 2);
        sViewsWithIds.put(com.alberio.component.mine.R.id.tv_attendance_group, 3);
        sViewsWithIds.put(com.alberio.component.mine.R.id.tv_date, 4);
        sViewsWithIds.put(com.alberio.component.mine.R.id.tv_month_days, 5);
        sViewsWithIds.put(com.alberio.component.mine.R.id.tv_attendance_days, 6);
        sViewsWithIds.put(com.alberio.component.mine.R.id.tv_absent_days, 7);
        sViewsWithIds.put(com.alberio.component.mine.R.id.tv_not_attended, 8);
        // Nine ids fill slots 1 to 9. Adding a view here means raising the count 10 below and
        // adding a matching cast and constructor argument.
        sViewsWithIds.put(com.alberio.component.mine.R.id.tv_member_attendance, 9);
    }

    private long mDirtyFlags = -1;

    public MineAttendanceManageTopLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private MineAttendanceManageTopLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending: the flags are -1 before the first invalidateAll and 1
            // after it, and they return to 0 only once executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notice reaches this method, and
        // returning false means no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the same lock as invalidateAll and hasPendingBindings keeps this write visible to
        // threads that read the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
