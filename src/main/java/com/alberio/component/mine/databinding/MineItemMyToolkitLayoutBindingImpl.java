/*
 * Maps a toolkit item's view tree onto MineItemMyToolkitLayoutBinding's fields. mapBindings fills
 * a five-slot array, with the root at slot 0 and four TextViews at the slots listed in
 * sViewsWithIds. The private constructor then casts those slots and hands them to the base class.
 * There are no variables or observable fields, so a rebind only clears mDirtyFlags.
 */
package com.alberio.component.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alberio.component.mine.R;

public class MineItemMyToolkitLayoutBindingImpl extends MineItemMyToolkitLayoutBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_job_number, 1);
        sViewsWithIds.put(R.id.tv_organization, 2);
        sViewsWithIds.put(R.id.tv_quick_check, 3);
        // tv_poster takes slot 4 and tv_quick_check takes slot 3, the reverse of the base
        // constructor's parameter order. The super call undoes this by passing bindings[4] before
        // bindings[3].
        sViewsWithIds.put(R.id.tv_poster, 4);
    }
    public long mDirtyFlags = -1L;

    public MineItemMyToolkitLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private MineItemMyToolkitLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag that mapBindings read to place the root in slot 0. The next line then
        // stores this binding on the root under the dataBinding key.
        this.rootLayout.setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
