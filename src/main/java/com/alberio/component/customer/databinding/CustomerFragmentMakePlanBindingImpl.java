/*
 * Scans an inflated layout for a RelativeLayout root, a recycler view and an add label, keeping
 * the root here and passing the other two to the base class. A dirty-flag word, read and written
 * under the object's lock, records whether a binding pass is pending. With no variables or
 * observed fields, marking and executing only set and clear it.
 */
package com.alberio.component.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alberio.component.customer.R;

public class CustomerFragmentMakePlanBindingImpl extends CustomerFragmentMakePlanBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // recycler_layout maps to slot 1 and tv_add to slot 2; slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_layout, 1);
        sViewsWithIds.put(R.id.tv_add, 2);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public CustomerFragmentMakePlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the recycler view at 1 and the add label at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private CustomerFragmentMakePlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is passed as a plain View with no narrower cast, while slot 2 is cast to
        // TextView.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding under the dataBinding key, which is separate from the plain tag
        // cleared above, so it can be looked up from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs after every field is set, moving the flag from -1 to 1 until the first pass.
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
        return false;
    }
}
