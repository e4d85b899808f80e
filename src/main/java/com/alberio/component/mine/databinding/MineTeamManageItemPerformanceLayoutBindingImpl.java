/*
 * Binds the team performance block. Its root is a RelativeLayout kept as mboundView0 rather than
 * in the base class. mapBindings fills a nine-slot array, with slot 0 for the root and slots 1 to
 * 8 for the ids in sViewsWithIds, and the private constructor casts eight of them into
 * MineTeamManageItemPerformanceLayoutBinding's parameters. After the root is tagged with this
 * binding, invalidateAll sets one dirty bit and requests a rebind. executeBindings then only
 * clears the flags, since setVariable and onFieldChange accept nothing.
 */
package com.alberio.component.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alberio.component.mine.R;

public class MineTeamManageItemPerformanceLayoutBindingImpl extends MineTeamManageItemPerformanceLayoutBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_performance, 1);
        sViewsWithIds.put(R.id.tv_performance, 2);
        sViewsWithIds.put(R.id.ll_performance_list, 3);
        sViewsWithIds.put(R.id.rv_team_performance, 4);
        sViewsWithIds.put(R.id.tv_each_rank_performance, 5);
        sViewsWithIds.put(R.id.ll_each_rank_performance_list, 6);
        sViewsWithIds.put(R.id.rv_team_each_rank_performance, 7);
        // Ids are numbered in the order they are put. A new id would take slot 9, and the count
        // passed to mapBindings would need to grow to 10.
        sViewsWithIds.put(R.id.tv_team_performance, 8);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public MineTeamManageItemPerformanceLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private MineTeamManageItemPerformanceLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed-field count, which matches onFieldChange always returning false.
        // The slots are reordered here; for example, slot 6 (ll_each_rank_performance_list) is
        // passed before slot 3.
        super(bindingComponent, root, 0
            , (com.alberio.common.views.CommonPlateItem) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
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
