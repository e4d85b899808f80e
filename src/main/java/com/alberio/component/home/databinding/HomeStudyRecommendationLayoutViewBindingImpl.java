/*
 * Binds the study-recommendation layout. mapBindings fills three slots from the root view, and the
 * constructor hands them to the base class in its parameter order, tags the root with this binding
 * and marks it dirty. With no variables or observed fields, mDirtyFlags is the only state, guarded
 * by the instance lock in every method that touches it.
 */
package com.alberio.component.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.alberio.common.views.CommonPlateItem;
import com.alberio.component.home.R;

public class HomeStudyRecommendationLayoutViewBindingImpl extends HomeStudyRecommendationLayoutViewBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The plate item takes slot 1 and the list slot 2; with the root at slot 0, the
        // mapBindings count is 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.study_recommend_plate_item, 1);
        sViewsWithIds.put(R.id.rv_study_recommend, 2);
    }

    public HomeStudyRecommendationLayoutViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private HomeStudyRecommendationLayoutViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ here: slot 2, the RecyclerView, comes first, then
        // slot 0, the root, then slot 1.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (CommonPlateItem) bindings[1]
            );
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the dirty flag to 1 and calls requestRebind(), so the new binding starts marked dirty.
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * Returns false for every field change, as the super call registered zero local fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
