/*
 * Binds the new-products layout. mapBindings fills three slots from the root, and the constructor
 * casts them into the base fields and calls invalidateAll(). No variables or observable fields
 * exist, so setVariable() and onFieldChange() return false, and mDirtyFlags is the binding's only
 * state.
 */
package com.alberio.component.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.alberio.common.views.CommonPlateItem;
import com.alberio.component.home.R;

public class HomeNewProductsLayoutViewBindingImpl extends HomeNewProductsLayoutViewBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Two ids take slots 1 and 2, and the root takes slot 0, so the mapBindings call passes a
        // count of 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.new_product_plate_item, 1);
        sViewsWithIds.put(R.id.rv_new_product, 2);
    }

    public HomeNewProductsLayoutViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private HomeNewProductsLayoutViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 matches onFieldChange(), which never has a field to react to.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (CommonPlateItem) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs after both tags are set, so the binding is registered on the root before invalidateAll() marks
        // it dirty and calls requestRebind().
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock is released before requestRebind(), so the rebind request runs without
                // holding this instance.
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
        // Clears every flag bit, so hasPendingBindings() returns false until invalidateAll() sets one again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every variable id, because the binding has no variable to store one
        // in.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
