/*
 * Binds a layout made of a root LinearLayout and two id-tagged TextViews, and holds no variables
 * or expressions. The public constructor has mapBindings fill a three-slot array from the view
 * tree. The private constructor casts those slots and passes them to the base class, then stores
 * this binding on the root view under the dataBinding key and marks itself dirty.
 */
package com.alberio.component.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alberio.component.mine.R;

public class MineItemMyPolicyLayoutBindingImpl extends MineItemMyPolicyLayoutBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are indexes into mapBindings' result array. Slot 0 is the root, so the
        // numbers here start at 1.
        sViewsWithIds.put(R.id.tv_life_insurance_policy, 1);
        sViewsWithIds.put(R.id.tv_auto_insurance_order, 2);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true until invalidateAll narrows
     * the flags to one bit.
     */
    public long mDirtyFlags = -1L;

    public MineItemMyPolicyLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private MineItemMyPolicyLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed before slot 1, so the base constructor's parameter order, not the slot
        // numbers, decides which field gets which view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
