/*
 * Binds the list popup, which has no bound data. mapBindings fills two slots, the root and the
 * RecyclerView, and both go to the base constructor, which owns rootLayout here. The constructor
 * then clears the root's plain tag, tags the root with this binding and calls invalidateAll().
 */
package com.alberio.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alberio.common.R;

public class CommonDropAttachPopupLayoutBindingImpl extends CommonDropAttachPopupLayoutBinding {

    @Nullable
    public static final SparseIntArray dropAttachViewIds;

    static {
        // Only rv_list needs an entry; slot 0 is the root.
        dropAttachViewIds = new SparseIntArray();
        dropAttachViewIds.put(R.id.rv_list, 1);
    }

    /**
     * Starts at -1 so every bit is set until invalidateAll() narrows the flags to bit 0.
     */
    public long dropAttachDirtyFlags = -1L;

    // Clears the dirty flags; this layout has no bound expressions.
    @Override
    public void executeBindings() {
        synchronized (this) {
            dropAttachDirtyFlags = 0L;
        }
    }

    // Marks the whole layout dirty.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dropAttachDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Reports whether any dirty flag is set.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dropAttachDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public CommonDropAttachPopupLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: bindings[0] for the root, bindings[1] for R.id.rv_list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, dropAttachViewIds));
    }

    private CommonDropAttachPopupLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0]
                , (RecyclerView) bindings[1]);
        // rootLayout is the inherited field, assigned by the super call above, so this line must
        // stay after it.
        this.rootLayout.setTag(null);
        // Stores this binding under the keyed dataBinding tag so it can be found from the root
        // view, before invalidateAll() queues a rebind.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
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
