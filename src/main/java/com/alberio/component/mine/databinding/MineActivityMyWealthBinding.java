/*
 * Abstract binding that exposes an included layout's own binding alongside a RelativeLayout, two
 * TextViews and a RecyclerView. The constructor runs the ViewDataBinding setup and keeps all five,
 * so the screen can reach the nested layout's views through myWealthLayout.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** The views of layout mine_activity_my_wealth that the screen reaches. */
public abstract class MineActivityMyWealthBinding extends ViewDataBinding {
    /**
     * This is a binding object, not a view. The outer Impl drives its state, forwarding
     * invalidation, the lifecycle owner and execution to it.
     */
    @NonNull
    public final com.alberio.component.mine.databinding.MineMyWealthTopLayoutBinding myWealthLayout;

    @NonNull
    public final android.widget.RelativeLayout rlIncome;

    @NonNull
    public final android.widget.TextView tvDate;

    @NonNull
    public final android.widget.TextView tvAmount;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;

    protected MineActivityMyWealthBinding(Object _bindingComponent, View _root, int _localFieldCount, com.alberio.component.mine.databinding.MineMyWealthTopLayoutBinding myWealthLayout, android.widget.RelativeLayout rlIncome, android.widget.TextView tvDate, android.widget.TextView tvAmount, androidx.recyclerview.widget.RecyclerView rvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.myWealthLayout = myWealthLayout;
        this.rlIncome = rlIncome;
        this.tvDate = tvDate;
        this.tvAmount = tvAmount;
        this.rvList = rvList;
    }
}
