/*
 * Abstract base for the return-visit-plan fragment layout, holding its refresh layout, recycler
 * view and add button; the subclass resolves the views and this constructor stores them.
 */
package com.alberio.component.customer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CustomerFragmentReturnVisitPlanBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvAdd;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    public CustomerFragmentReturnVisitPlanBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
            , SmartRefreshLayout refreshLayout
            , TextView addButton) {
        super(_bindingComponent, _root, _localFieldCount);
        // The addButton argument is stored as tvAdd; parameters come in recycler, refresh, button
        // order, which the subclass must match.
        this.tvAdd = addButton;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
