/*
 * Binds the hot-product layout. The constructor runs mapBindings over the root view with
 * sViewsWithIds, casts the four resulting slots into the base class's plate item, root, tab layout
 * and list fields, then marks itself dirty. With no layout variables or observed fields, the
 * binding's only state is mDirtyFlags. invalidateAll() sets it, hasPendingBindings() reads it and
 * executeBindings() clears it.
 */
package com.alberio.component.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.angcyo.tablayout.DslTabLayout;
import com.alberio.common.views.CommonPlateItem;
import com.alberio.component.home.R;

public class HomeHotProductLayoutViewBindingImpl extends HomeHotProductLayoutViewBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each view id gets a slot from 1 to 3 and slot 0 is left for the root, so the mapBindings
        // call below needs 3 + 1 = 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hot_plate_item, 1);
        sViewsWithIds.put(R.id.hot_product_tab_layout, 2);
        sViewsWithIds.put(R.id.rv_hot_product, 3);
    }

    public HomeHotProductLayoutViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private HomeHotProductLayoutViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 1, the
        // plate item, comes before slot 0, the root layout.
        super(bindingComponent, root, 0
            , (CommonPlateItem) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (DslTabLayout) bindings[2]
            , (RecyclerView) bindings[3]
            );
        // Clears the root's plain tag. The binding is then stored under the library's dataBinding
        // key, which leaves that plain tag alone.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // invalidateAll() sets the dirty flag to 1 before calling requestRebind(), so a new binding starts out dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // invalidateAll(), hasPendingBindings() and executeBindings() all lock on this, so flag writes and reads from different threads do
        // not interleave.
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
