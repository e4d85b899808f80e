/*
 * Binds the group-section layout, which has no variables. The constructor fills a seven-slot
 * array, passes six mapped views to the superclass and keeps the root LinearLayout from slot 0. It
 * then registers itself on the root and calls invalidateAll(). From then on, invalidateAll() and
 * executeBindings() move the dirty flag between 1L and 0, and hasPendingBindings() reads it under
 * the same lock.
 */
package com.alberio.component.cloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alberio.component.cloud.R;

public class CloudTestCenterGroupViewLayoutBindingImpl extends CloudTestCenterGroupViewLayoutBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Six ids fill slots 1 to 6; slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.rl_group_head, 1);
        sViewsWithIds.put(R.id.view_line, 2);
        sViewsWithIds.put(R.id.tv_group_title, 3);
        sViewsWithIds.put(R.id.iv_fold, 4);
        sViewsWithIds.put(R.id.divider_line, 5);
        sViewsWithIds.put(R.id.rv_list, 6);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public CloudTestCenterGroupViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private CloudTestCenterGroupViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, so slot 5 is passed first and slot 2
        // last.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Storing the binding under the dataBinding key lets it be found again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marks the single bit, then calls requestRebind(). executeBindings() resets the value to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
