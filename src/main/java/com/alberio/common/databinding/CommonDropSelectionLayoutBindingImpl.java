/*
 * Binds the drop selection layout, which has no bound data. mapBindings collects the root and five
 * views by id. The private constructor casts them into the base class's order, keeps the root
 * LinearLayout, tags it with this binding and calls invalidateAll(). Binding passes only clear the
 * dirty flags.
 */
package com.alberio.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alberio.common.R;

public class CommonDropSelectionLayoutBindingImpl extends CommonDropSelectionLayoutBinding {

    @Nullable
    public static final SparseIntArray dropSelectionViewIds;

    static {
        // Slot 0 is the root; R.id.tv_selection takes slot 1, which the base class stores as
        // selectionText.
        dropSelectionViewIds = new SparseIntArray();
        dropSelectionViewIds.put(R.id.tv_selection, 1);
        dropSelectionViewIds.put(R.id.ll_date, 2);
        dropSelectionViewIds.put(R.id.tv_start_time, 3);
        dropSelectionViewIds.put(R.id.tv_line, 4);
        dropSelectionViewIds.put(R.id.tv_end_time, 5);
    }

    /**
     * Starts at -1 so every bit is set until invalidateAll() narrows the flags to bit 0.
     */
    public long dropSelectionDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    // Clears the dirty flags; this layout has no bound expressions.
    @Override
    public void executeBindings() {
        synchronized (this) {
            dropSelectionDirtyFlags = 0L;
        }
    }

    // Marks the whole layout dirty.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dropSelectionDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Reports whether any dirty flag is set.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dropSelectionDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public CommonDropSelectionLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, dropSelectionViewIds));
    }

    private CommonDropSelectionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2], the ll_date row, goes first and bindings[1] goes fourth, as popupTitle; a
        // view of the wrong type under these ids fails with ClassCastException here.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (TextView) bindings[5]
                , (TextView) bindings[4], (TextView) bindings[1]
                , (TextView) bindings[3]);

        this.rootLayout = (LinearLayout) bindings[0];
        // Clears only the plain tag; the keyed tag set below is separate.
        this.rootLayout.setTag(null);

        // Tags the root with this binding before invalidateAll() runs.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change requests a rebind.
        return false;
    }
}
