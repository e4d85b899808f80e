/*
 * Finds the input field, the save label and the RelativeLayout root in an inflated view tree, then
 * tracks whether a binding pass is pending. The pending state is a dirty-flag word that is read
 * and written under the object's lock. The constructor scans the tree once, stores the binding on
 * the root view and marks itself dirty. The layout declares no variables or observed fields, so a
 * later executeBindings() only clears the flag.
 */
package com.alberio.component.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alberio.component.customer.R;

public class CustomerActivityVisitResultBindingImpl extends CustomerActivityVisitResultBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills: et_input goes to slot 1
     * and tv_save to slot 2, which the casts below rely on.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_input, 1);
        sViewsWithIds.put(R.id.tv_save, 2);
    }
    /**
     * Starts at -1 with every bit set, so hasPendingBindings() reports pending work until executeBindings() resets it to 0.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public CustomerActivityVisitResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the tree into a three-slot array, with slot 0 holding the root that is read below;
        // null means the layout has no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private CustomerActivityVisitResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding under the dataBinding key, which is separate from the plain tag
        // cleared above, so it can be looked up from the root view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    // no expressions to evaluate; only clears the dirty flags
    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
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

    // marks the binding dirty
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were passed to the base class, so there is never a change to react
        // to.
        return false;
    }
}
