/*
 * Binds the product-equipment fragment layout without data variables: mapBindings fills five slots
 * from viewIds, the private constructor hands slots 1 to 4 to the superclass, and invalidateAll
 * marks the binding dirty and requests a rebind. executeBindings only clears mDirtyFlags, so
 * hasPendingBindings turns false after the first pass; all flag access in the methods holds the
 * instance lock.
 */
package com.alberio.component.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.alberio.component.customer.R;

public class CustomerFragmentProductEquipmentBindingImpl extends CustomerFragmentProductEquipmentBinding {

    /**
     * Slot numbers are what tie a view to a superclass argument: tab_layout 1, tv_policy_customer
     * 2, tv_normal_customer 3, view_pager 4.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.tab_layout, 1);
        viewIds.put(R.id.tv_policy_customer, 2);
        viewIds.put(R.id.tv_normal_customer, 3);
        viewIds.put(R.id.view_pager, 4);
    }
    // all bits set: everything is dirty until the first rebind
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public CustomerFragmentProductEquipmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }
    private CustomerFragmentProductEquipmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the slot order: mTextNormalCustomer gets bindings[3]
        // (tv_normal_customer) and mTextPolicyCustomer gets bindings[2] (tv_policy_customer), so
        // swapping entries in viewIds would swap the two text views.
        super(bindingComponent, root, 0
            , (com.angcyo.tablayout.DslTabLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
                , (androidx.viewpager2.widget.ViewPager2)bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
