/*
 * Binds the team member block. mapBindings fills a six-slot array with the RelativeLayout root at
 * slot 0 and the five ids of sViewsWithIds at slots 1 to 5. The private constructor casts slots 1
 * to 5 into MineTeamManageItemRelationLayoutBinding, keeps the root as mboundView0, tags the root
 * with this binding and calls invalidateAll. With no variables or observed fields, setVariable and
 * onFieldChange both return false, and executeBindings only clears mDirtyFlags.
 */
package com.alberio.component.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alberio.component.mine.R;

public class MineTeamManageItemRelationLayoutBindingImpl extends MineTeamManageItemRelationLayoutBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The plan block also maps item_plan at slot 1. Each binding keeps its own static table
        // and walks its own root, so sharing the id does not mix their views.
        sViewsWithIds.put(R.id.item_plan, 1);
        sViewsWithIds.put(R.id.tv_number, 2);
        sViewsWithIds.put(R.id.ll_relation_list, 3);
        sViewsWithIds.put(R.id.rv_team_relation, 4);
        sViewsWithIds.put(R.id.tv_team_member, 5);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public MineTeamManageItemRelationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private MineTeamManageItemRelationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.alberio.common.views.CommonPlateItem) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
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
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Requested outside the lock. The rebind runs later and, here, only resets the flags.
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
