/*
 * Scans an inflated layout for its RelativeLayout root and one recycler view, keeps the root as
 * rootLayout and passes the recycler view to the base constructor. A dirty-flag word, read and
 * written under the object's lock, records whether a binding pass is pending. No variables or
 * observed fields exist, so marking and executing only set and clear it.
 */
package com.alberio.component.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alberio.component.customer.R;

public class CustomerFragmentPolicyListBindingImpl extends CustomerFragmentPolicyListBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // A single id, recycler_layout, gets slot 1; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_layout, 1);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public CustomerFragmentPolicyListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the recycler view at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private CustomerFragmentPolicyListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding under the dataBinding key, separate from the plain tag cleared
        // above, so it can be looked up from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last, after rootLayout is set; it leaves the flags at 1, so hasPendingBindings() stays true until
        // executeBindings() runs.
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
            // Reads the flag under the same lock that executeBindings() and invalidateAll() take.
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
        // Runs outside the lock and after the flag is set, so a scheduled pass finds the binding
        // dirty.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
