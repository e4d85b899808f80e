/*
 * Builds the binding from an inflated tree of seven mapped views. A root RelativeLayout and an
 * inner LinearLayout sit at slots 0 and 1, found without ids, and five id-listed views take slots
 * 2 to 6. The private constructor routes them to the base in its parameter order, then marks a
 * rebind pending. executeBindings only clears the flag, since no view property is bound.
 */
package com.alberio.component.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.alberio.component.home.R;

public class HomeActivityProductPkBindingImpl extends HomeActivityProductPkBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_recycler_view, 2);
        sViewsWithIds.put(R.id.bottom_divider_line, 3);
        sViewsWithIds.put(R.id.ll_bottom, 4);
        sViewsWithIds.put(R.id.btn_cancel_pk, 5);
        // Ids map to slots 2 through 6, which together with slots 0 and 1 gives the array size 7
        // below.
        sViewsWithIds.put(R.id.btn_start_pk, 6);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView1;

    public HomeActivityProductPkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private HomeActivityProductPkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is divider (3), cancel (5), start (6), bottom row (4), list (2), matching
        // the base constructor. A mismatch between a slot and its cast throws ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (Button) bindings[5]
            , (Button) bindings[6]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the dirty flag to 1, so the binding reports pending work until executeBindings
        // clears it.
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
            // Any set bit counts: both the initial all-ones value and the 1 from invalidateAll
            // read as pending.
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
