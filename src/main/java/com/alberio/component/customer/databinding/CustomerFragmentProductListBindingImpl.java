/*
 * Binds the product-list fragment layout, whose only mapped view is the search field: mapBindings
 * fills two slots, and the private constructor passes slot 1 to the superclass, keeps slot 0 as
 * the LinearLayout root, then marks the binding dirty. No variables or observed fields exist, so
 * executeBindings merely resets mDirtyFlags to zero under the instance lock.
 */
package com.alberio.component.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.alberio.component.customer.R;

public class CustomerFragmentProductListBindingImpl extends CustomerFragmentProductListBinding {

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.edt_search, 1);
    }
    // all bits set: everything is dirty until the first rebind
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public CustomerFragmentProductListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root layout and 1 for edt_search from viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
    }
    private CustomerFragmentProductListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the slot-0 view once mapping has read it.
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings runs, because invalidateAll leaves the flags at
     * 0x1.
     */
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
