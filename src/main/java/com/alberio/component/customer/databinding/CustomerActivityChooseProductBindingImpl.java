/*
 * Concrete binding for the choose-product layout. The constructor resolves five views through
 * mapBindings and passes four of them up to the base class. The dirty flag only records whether a
 * binding pass is pending, since the layout declares no variables.
 */
package com.alberio.component.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alberio.component.customer.R;

public class CustomerActivityChooseProductBindingImpl extends CustomerActivityChooseProductBinding {

    /**
     * Slot numbers for the ids: tab layout 1, policy-customer text 2, normal-customer text 3 and
     * pager 4; slot 0 is the root RelativeLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.tv_policy_customer, 2);
        sViewsWithIds.put(R.id.tv_normal_customer, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    /**
     * -1 marks the binding pending until invalidateAll sets it to 1; executeBindings sets it to 0,
     * which hasPendingBindings reads as nothing pending.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public CustomerActivityChooseProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private CustomerActivityChooseProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not the slot order: slot 3
        // (tv_normal_customer) goes to normalCustomerView and slot 2 (tv_policy_customer) to
        // policyCustomerView. Renumbering slots in sViewsWithIds therefore requires changing these
        // casts too.
        super(bindingComponent, root, 0
            , (com.angcyo.tablayout.DslTabLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
