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
        sIncludes.a(0, new String[]{"customer_edit_info_common_layout"}, new int[]{1}, new int[]{R.layout.customer_edit_info_common_layout});
        // No other views carry ids, so the only slots are the root and the include.
        sViewsWithIds = null;
    }
    public long mDirtyFlags = -1L;

    public CustomerFragmentCustomerBaseInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.t(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CustomerFragmentCustomerBaseInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.alberio.component.customer.databinding.CustomerEditInfoCommonLayoutBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        q();
    }

    // clears the dirty flags, then runs the included layout's bindings
    @Override
    public void l() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
        // Called after the lock is released, so this binding's monitor is not held while the
        // included binding runs.
        commonLayout.m();
    }

    @Override
    public boolean p() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock; pending work in the included layout makes this binding report
        // pending too.
        if (commonLayout.p()) {
            return true;
        }
        return false;
    }

    // marks this binding and the included layout dirty
    @Override
    public void q() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        commonLayout.q();
        v();
    }

    @Override
    public void w(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.w(lifecycleOwner);
        commonLayout.w(lifecycleOwner);
    }
}
