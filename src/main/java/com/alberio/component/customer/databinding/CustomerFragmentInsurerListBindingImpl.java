/*
 * Scans an inflated list layout, whose root is a SmartRefreshLayout, for its content, search,
 * filter, list, side index and state views, and passes them to the base class. A dirty-flag word,
 * read and written under the object's lock, records whether a binding pass is pending. Since
 * nothing is observed, marking and executing only set and clear it.
 */
package com.alberio.component.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alberio.component.customer.R;

public class CustomerFragmentInsurerListBindingImpl extends CustomerFragmentInsurerListBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 run in screen order, from ll_content to state_view; slot 0 is kept for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 1);
        sViewsWithIds.put(R.id.edt_search, 2);
        sViewsWithIds.put(R.id.tv_filter, 3);
        sViewsWithIds.put(R.id.lv_contact, 4);
        sViewsWithIds.put(R.id.side_index, 5);
        sViewsWithIds.put(R.id.state_view, 6);
    }
    public long mDirtyFlags = -1L;

    public CustomerFragmentInsurerListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots hold the root plus the six mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private CustomerFragmentInsurerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The SmartRefreshLayout root in slot 0 becomes refreshLayout. The other arguments come
        // from their mapped slots; for example, lvContact comes from slot 4 because lv_contact
        // maps to 4.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ListView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (com.alberio.common.views.DLSideBar) bindings[5]
            , (com.github.nukc.stateview.StateView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // refreshLayout is the root, so this clears the root's plain tag; the binding goes under
        // the dataBinding key next.
        this.refreshLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last, so the flag moves from -1 to 1 and stays nonzero until executeBindings()
        // clears it.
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
