/*
 * Binds the group header, which has no bound data. mapBindings collects the root and four views by
 * id, and the private constructor hands them to the base class. The plain tag of the base class's
 * rootLayout is then cleared, and the root is tagged with this binding before invalidateAll()
 * queues a rebind.
 */
package com.alberio.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alberio.common.R;

public class CommonGroupHeadLayoutBindingImpl extends CommonGroupHeadLayoutBinding {

    @Nullable
    public static final SparseIntArray groupHeadViewIds;

    static {
        // Slot 0 is the root; R.id.divider_line takes slot 4.
        groupHeadViewIds = new SparseIntArray();
        groupHeadViewIds.put(R.id.view_line, 1);
        groupHeadViewIds.put(R.id.tv_group_title, 2);
        groupHeadViewIds.put(R.id.iv_fold, 3);
        groupHeadViewIds.put(R.id.divider_line, 4);
    }

    /**
     * Starts at -1 so every bit is set until invalidateAll() narrows the flags to bit 0.
     */
    public long groupHeadDirtyFlags = -1L;

    // Clears the dirty flags; this layout has no bound expressions.
    @Override
    public void executeBindings() {
        synchronized (this) {
            groupHeadDirtyFlags = 0L;
        }
    }

    // Marks the whole layout dirty.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            groupHeadDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Reports whether any dirty flag is set.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (groupHeadDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public CommonGroupHeadLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus four mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, groupHeadViewIds));
    }

    private CommonGroupHeadLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4], the divider_line view, is passed first as divider, and the root at
        // bindings[0] goes third as rootLayout.
        super(bindingComponent, root, 0, (View) bindings[4]
                , (ImageView) bindings[3], (RelativeLayout) bindings[0]
                , (TextView) bindings[2], (View) bindings[1]);

        // Relies on the base constructor having assigned rootLayout, so it must follow the super
        // call.
        this.rootLayout.setTag(null);

        // Stores this binding under the keyed dataBinding tag, separate from the plain tag cleared
        // above.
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
        return false;
    }
}
