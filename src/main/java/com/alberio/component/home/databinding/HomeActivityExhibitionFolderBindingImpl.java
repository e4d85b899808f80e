/*
 * Connects an inflated layout to its binding object. The public constructor collects the tree's
 * views into a two-slot array. The private one hands slot 1 to the base as the RecyclerView and
 * keeps slot 0 as the root RelativeLayout. Nothing from data is applied to the views, so the
 * dirty-flag methods only track whether a rebind was requested, and executeBindings just clears
 * that flag.
 */
package com.alberio.component.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.alberio.component.home.R;

public class HomeActivityExhibitionFolderBindingImpl extends HomeActivityExhibitionFolderBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view with id rv_list goes into slot 1 of the bindings array; slot 0 is always the
        // root.
        sViewsWithIds.put(R.id.rv_list, 1);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public HomeActivityExhibitionFolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the array, with slot 0 for the root and slot 1 for rv_list; there are
        // no included layouts, so null is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private HomeActivityExhibitionFolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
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
