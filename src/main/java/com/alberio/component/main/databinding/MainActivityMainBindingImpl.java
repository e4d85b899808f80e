/*
 * Builds the binding for a layout with two id'd views. mapBindings fills a three-slot array from
 * the root, and the private constructor casts those slots into the base fields. It then tags the
 * root and schedules a rebind, which only clears the dirty flag.
 */
package com.alberio.component.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.alberio.component.main.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivityMainBindingImpl extends MainActivityMainBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; view_pager goes to slot 1 and nav_view to slot 2. The array size 3
        // passed to mapBindings covers the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.nav_view, 2);
    }

    private long mDirtyFlags = -1L;

    public MainActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private MainActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes navView before viewPager, so slot 2 comes first here.
        // Swapping the indexes would fail the casts, because BottomNavigationView and ViewPager2
        // are unrelated types.
        super(bindingComponent, root, 0, (BottomNavigationView) bindings[2], (ViewPager2) bindings[1]);
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last, after the fields and root tags are set; it turns the -1 start value into 1
        // and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
