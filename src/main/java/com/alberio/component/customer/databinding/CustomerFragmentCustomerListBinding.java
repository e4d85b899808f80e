/*
 * Holds typed, final references to the views of a searchable list layout: a search field, filter
 * and message labels, and a message bar. It also holds a ListView with a DLSideBar index, a
 * StateView, and the SmartRefreshLayout around them. The concrete subclass finds these views and
 * passes them in, and the constructor keeps them in final fields.
 */
package com.alberio.component.customer.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.alberio.common.views.DLSideBar;
import com.github.nukc.stateview.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CustomerFragmentCustomerListBinding extends ViewDataBinding {
    @NonNull
    public final EditText edtSearch;
    @NonNull
    public final ListView lvContact;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout rlMessage;
    @NonNull
    public final DLSideBar sideIndex;
    @NonNull
    public final StateView stateView;
    @NonNull
    public final TextView tvFilter;
    @NonNull
    public final TextView tvMessage;

    /**
     * Each kept view is assigned once here; rlMessage receives the argument named messageLayout.
     */
    public CustomerFragmentCustomerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText edtSearch, ImageView ivMessage, ListView lvContact, SmartRefreshLayout refreshLayout,
        RelativeLayout messageLayout, DLSideBar sideIndex, StateView stateView,
        TextView tvFilter, TextView tvMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtSearch = edtSearch;
        this.lvContact = lvContact;
        this.refreshLayout = refreshLayout;
        this.rlMessage = messageLayout;
        this.sideIndex = sideIndex;
        this.stateView = stateView;
        this.tvFilter = tvFilter;
        this.tvMessage = tvMessage;
    }

}
