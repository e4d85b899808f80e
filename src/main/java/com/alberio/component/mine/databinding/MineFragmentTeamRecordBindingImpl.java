/*
 * Binds the layout through a ten-slot array and runs no expressions of its own, only forwarding
 * work to three nested bindings. The private constructor passes the scroll view, the row, four
 * text views and the includes to the superclass, keeps the content layout for itself, clears both
 * container tags and marks everything dirty. invalidateAll, executeBindings, hasPendingBindings
 * and setLifecycleOwner each visit the plan, performance and relation includes in that same order.
 */
package com.alberio.component.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alberio.component.mine.R;

public class MineFragmentTeamRecordBindingImpl extends MineFragmentTeamRecordBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIndexMap;
    static {
        // Slot 1 (contentLayout) holds all three includes at slots 2, 3 and 4. Size 10 covers
        // slots 0 to 9.
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        includedLayouts.setIncludes(1, new String[]{"mine_team_manage_item_plan_layout", "mine_team_manage_item_performance_layout", "mine_team_manage_item_relation_layout"},
            new int[]{2, 3, 4}, new int[]{R.layout.mine_team_manage_item_plan_layout, R.layout.mine_team_manage_item_performance_layout,
                R.layout.mine_team_manage_item_relation_layout});
        viewIndexMap = new SparseIntArray();
        // The five id lookups take slots 5 to 9, after the include slots.
        viewIndexMap.put(R.id.ll_attendance_number, 5);
        viewIndexMap.put(R.id.tv_attendance_number, 6);
        viewIndexMap.put(R.id.tv_checked_number, 7);
        viewIndexMap.put(R.id.tv_not_checked_number, 8);
        viewIndexMap.put(R.id.tv_team_attendance, 9);
    }
    /**
     * Overwritten with 0x8 by invalidateAll() at the end of the constructor.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout contentLayout;

    public MineFragmentTeamRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIndexMap));
    }
    private MineFragmentTeamRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields, one per include. The scroll view comes from slot 0 rather than from the
        // id lookup.
        super(bindingComponent, root, 3
            , (com.alberio.component.mine.databinding.MineTeamManageItemPlanLayoutBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.alberio.component.mine.databinding.MineTeamManageItemPerformanceLayoutBinding) bindings[3]
            , (com.alberio.component.mine.databinding.MineTeamManageItemRelationLayoutBinding) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // scrollView was set by super, so its tag can only be cleared here, after the super call.
        this.scrollView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Reset before the includes run, so a new invalidateAll during their pass leaves a
                // nonzero flag and is not dropped.
                mDirtyFlags = 0L;
        }
        itemPlanLayout.executePendingBindings();
        teamPerformanceLayout.executePendingBindings();
        teamRelationLayout.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Short-circuits: once the plan include reports pending work, the other two are not asked.
        if (itemPlanLayout.hasPendingBindings()) {
            return true;
        }
        if (teamPerformanceLayout.hasPendingBindings()) {
            return true;
        }
        if (teamRelationLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 equals 1 << 3, just above the three local field slots.
            mDirtyFlags = 0x8L;
        }
        itemPlanLayout.invalidateAll();
        teamPerformanceLayout.invalidateAll();
        teamRelationLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include is a separate binding and keeps its own owner, so it must receive the same
        // one.
        itemPlanLayout.setLifecycleOwner(lifecycleOwner);
        teamPerformanceLayout.setLifecycleOwner(lifecycleOwner);
        teamRelationLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
