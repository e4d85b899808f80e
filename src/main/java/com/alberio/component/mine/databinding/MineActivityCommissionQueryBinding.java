/*
 * Holds final references to a title row, a RecyclerView and a DropSelectionView. They are set once
 * by the constructor, after ViewDataBinding receives the binding component, root view and local
 * field count.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views its Impl maps (named after their ids), in the Impl's constructor order. */
public abstract class MineActivityCommissionQueryBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llTitle;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;

    @NonNull
    public final com.alberio.common.views.DropSelectionView selectionView;

    /**
     * The views arrive in alphabetical field order; the Impl supplies mapped slots 2, 3 and 1.
     */
    protected MineActivityCommissionQueryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llTitle, androidx.recyclerview.widget.RecyclerView rvList, com.alberio.common.views.DropSelectionView selectionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTitle = llTitle;
        this.rvList = rvList;
        this.selectionView = selectionView;
    }
}
