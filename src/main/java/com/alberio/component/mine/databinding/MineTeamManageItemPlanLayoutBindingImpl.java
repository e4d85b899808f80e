/*
 * Binds the team plan block. mapBindings collects the RelativeLayout root and five id-tagged views
 * into a six-slot array. The private constructor casts slots 1 to 5 into
 * MineTeamManageItemPlanLayoutBinding in its parameter order and keeps slot 0 as mboundView0. Its
 * last steps tag the root with this binding and call invalidateAll. With no variables, each later
 * rebind only zeroes mDirtyFlags, and setVariable returns false for any id.
 */
package com.alberio.component.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alberio.component.mine.R;

public class MineTeamManageItemPlanLayoutBindingImpl extends MineTeamManageItemPlanLayoutBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_plan, 1);
        sViewsWithIds.put(R.id.tv_plan, 2);
        sViewsWithIds.put(R.id.ll_plan_list, 3);
        sViewsWithIds.put(R.id.rv_team_plan, 4);
        sViewsWithIds.put(R.id.tv_team_plan, 5);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public MineTeamManageItemPlanLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers the root slot plus the five ids above, so slots run from 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private MineTeamManageItemPlanLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.alberio.common.views.CommonPlateItem) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to place the root in slot 0.
        this.mboundView0.setTag(null);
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
        // Held under the same lock as executeBindings and hasPendingBindings, so the flags are
        // read and written consistently.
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
