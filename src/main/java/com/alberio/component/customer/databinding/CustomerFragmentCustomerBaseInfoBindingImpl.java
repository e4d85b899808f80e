package com.alberio.component.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alberio.component.customer.R;

public class CustomerFragmentCustomerBaseInfoBindingImpl extends CustomerFragmentCustomerBaseInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized 2, the same count as the bindings array; slot 1 is paired with the include named
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"customer_edit_info_common_layout"}, new int[]{1}, new int[]{R.layout.customer_edit_info_common_layout});
        // No other views carry ids, so the only slots are the root and the include.
        sViewsWithIds = null;
    }
    public long mDirtyFlags = -1L;

    public CustomerFragmentCustomerBaseInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CustomerFragmentCustomerBaseInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.alberio.component.customer.databinding.CustomerEditInfoCommonLayoutBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.rlParent.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    // clears the dirty flags, then runs the included layout's bindings
    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
        // Called after the lock is released, so this binding's monitor is not held while the
        // included binding runs.
        infoCommonLayout.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock; pending work in the included layout makes this binding report
        // pending too.
        if (infoCommonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // marks this binding and the included layout dirty
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        infoCommonLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        infoCommonLayout.setLifecycleOwner(lifecycleOwner);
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
