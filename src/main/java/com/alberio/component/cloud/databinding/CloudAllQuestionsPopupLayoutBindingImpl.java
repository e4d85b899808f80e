package com.alberio.component.cloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alberio.component.cloud.R;

/**
 * Binding for the popup layout. It holds views only, so its dirty state never needs more than the
 * one bit that invalidateAll() sets.
 */
public class CloudAllQuestionsPopupLayoutBindingImpl extends CloudAllQuestionsPopupLayoutBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to its slot in the bindings array. Slot 0 is the root, so ids use 1 to 3,
        // and the count of 4 passed to mapBindings must stay above the highest slot.
        sViewsWithIds.put(R.id.tv_left_tag, 1);
        sViewsWithIds.put(R.id.tv_cancel, 2);
        sViewsWithIds.put(R.id.rv_list, 3);
    }
    /**
     * Every bit starts set, so hasPendingBindings() reports pending work until executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;

    public CloudAllQuestionsPopupLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private CloudAllQuestionsPopupLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.popupLayout.setTag(null);
        // Stores this binding on the root view under the library's dataBinding tag key, so it can
        // be looked up from the view.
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
        // The read is locked against concurrent invalidateAll() and executeBindings(), but the answer is returned after the
        // lock is released.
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
            mDirtyFlags = 1L;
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
