/*
 * Binds the examination-center fragment layout, which has no variables. The constructor fills a
 * seven-slot array, passes six views to the superclass and keeps the LinearLayout from slot 1
 * itself. It then stores this binding on the root and calls invalidateAll(). After that, the only
 * state is the dirty flag, which invalidateAll() sets to 1L and executeBindings() clears.
 */
package com.alberio.component.cloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alberio.component.cloud.R;

public class CloudFragmentExaminationCenterBindingImpl extends CloudFragmentExaminationCenterBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The table starts at slot 2: slot 0 is the root SmartRefreshLayout, and slot 1, the
        // LinearLayout, has no id entry here.
        sViewsWithIds.put(R.id.record_layout, 2);
        sViewsWithIds.put(R.id.sv_content, 3);
        sViewsWithIds.put(R.id.un_test_group_view, 4);
        sViewsWithIds.put(R.id.passed_group_view, 5);
        sViewsWithIds.put(R.id.un_passed_group_view, 6);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public CloudFragmentExaminationCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private CloudFragmentExaminationCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // refreshLayout comes from slot 0, the root. The three group views come from slots 5, 6
        // and 4 to match the superclass parameter order.
        super(bindingComponent, root, 0
            , (com.alberio.component.cloud.views.TestCenterGroupView) bindings[5]
            , (android.view.View) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.alberio.component.cloud.views.TestCenterGroupView) bindings[6]
            , (com.alberio.component.cloud.views.TestCenterGroupView) bindings[4]
            );
        // This field is filled from slot 1, the LinearLayout, not from the root in slot 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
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
            // Marks the single dirty bit, then calls requestRebind().
            mDirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
