/*
 * Holds the root container and the list of a layout nested in MineFragmentMineBinding.
 * MineItemMyDailyManagementLayoutBindingImpl fills both from a two-slot array.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views its Impl maps (named after their ids), in the Impl's constructor order. */
public abstract class MineItemMyDailyManagementLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * Found by id at slot 1; setting its adapter and layout manager is left to callers.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvManageList;

    protected MineItemMyDailyManagementLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout rootLayout, androidx.recyclerview.widget.RecyclerView rvManageList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.rvManageList = rvManageList;
    }
}
