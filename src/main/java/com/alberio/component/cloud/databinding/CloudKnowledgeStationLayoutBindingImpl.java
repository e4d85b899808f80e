/*
 * Binds the knowledge-station sub-layout, which has no variables. The constructor maps a four-slot
 * array with the RelativeLayout root in slot 0, passes the views to the superclass, registers
 * itself on the root and calls invalidateAll(). Inside the course-study screen, this binding is
 * driven by its parent, which invalidates it, runs its pending bindings and asks whether it has
 * pending work.
 */
package com.alberio.component.cloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alberio.component.cloud.R;

public class CloudKnowledgeStationLayoutBindingImpl extends CloudKnowledgeStationLayoutBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Three ids fill slots 1 to 3; the root fills slot 0 without an entry.
        sViewsWithIds.put(R.id.knowledge_item, 1);
        sViewsWithIds.put(R.id.knowledge_tab_layout, 2);
        sViewsWithIds.put(R.id.knowledge_recycler_view, 3);
    }
    public long mDirtyFlags = -1L;

    public CloudKnowledgeStationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private CloudKnowledgeStationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.alberio.common.views.CommonPlateItem) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.angcyo.tablayout.DslTabLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // The parent course-study binding leaves this view's tag alone, so this constructor clears
        // it.
        this.rlKnowledgeStation.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marks the one dirty bit, then calls requestRebind().
            mDirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
