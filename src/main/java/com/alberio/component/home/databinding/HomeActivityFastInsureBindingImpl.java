/*
 * Maps the inflated view tree into a four-slot array and wires it to the base. Slot 0 is the root
 * ConstraintLayout, slot 1 an inner LinearLayout not listed in sViewsWithIds, and slots 2 and 3
 * the tab layout and image view. Construction ends with invalidateAll, so a rebind is pending.
 * executeBindings only clears the dirty flag because no view property is bound.
 */
package com.alberio.component.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.angcyo.tablayout.DslTabLayout;
import com.alberio.component.home.R;

public class HomeActivityFastInsureBindingImpl extends HomeActivityFastInsureBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers decide the casts below: tab_layout lands in slot 2 and iv_product_pk
        // in slot 3.
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.iv_product_pk, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView1;

    public HomeActivityFastInsureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private HomeActivityFastInsureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the image view before the tab layout, so the arguments read slot 3 then
        // slot 2, not in slot order. Swapping them would throw ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (DslTabLayout) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the plain tag that located this view during mapping. The root's keyed dataBinding
        // tag, set below, is separate and not affected.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
