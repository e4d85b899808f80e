/*
 * Scans an inflated list layout, whose root is a SmartRefreshLayout, for its search, filter,
 * message, list, side index and state views, and passes them to the base class. A dirty-flag word,
 * read and written under the object's lock, records whether a binding pass is pending. With no
 * variables or observed fields, marking and executing only set and clear that flag.
 */
package com.alberio.component.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alberio.component.customer.R;

public class CustomerFragmentCustomerListBindingImpl extends CustomerFragmentCustomerListBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight views get slots 1 to 8; slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_message, 1);
        sViewsWithIds.put(R.id.iv_message, 2);
        sViewsWithIds.put(R.id.tv_message, 3);
        sViewsWithIds.put(R.id.edt_search, 4);
        sViewsWithIds.put(R.id.tv_filter, 5);
        sViewsWithIds.put(R.id.lv_contact, 6);
        sViewsWithIds.put(R.id.side_index, 7);
        sViewsWithIds.put(R.id.state_view, 8);
    }
    public long mDirtyFlags = -1L;

    public CustomerFragmentCustomerListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots hold the root plus the eight mapped views; the count must be one more than
        // the highest index, 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private CustomerFragmentCustomerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is cast to SmartRefreshLayout and becomes refreshLayout, so this
        // binding keeps no separate root field. Every other argument is read from the slot its id
        // maps to; for example, edtSearch comes from slot 4 because edt_search maps to 4.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ListView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.alberio.common.views.DLSideBar) bindings[7]
            , (com.github.nukc.stateview.StateView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // refreshLayout is the root, so this clears the root's plain tag; the binding goes under
        // the separate dataBinding key next.
        this.refreshLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs after the fields are set, moving the flag from -1 to 1; it stays nonzero until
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
