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

/**
 * Holds the customer list views; the refresh layout is the root itself, read from slot 0 of the
 * subclass's array.
 */
public abstract class CustomerFragmentCustomerListBinding extends ViewDataBinding {
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final ListView contactListView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout messageLayout;
    @NonNull
    public final DLSideBar sideIndexBar;
    @NonNull
    public final StateView stateView;
    @NonNull
    public final TextView filterView;
    @NonNull
    public final TextView messageTextView;

    /**
     * Parameters use the layout's id-style names while fields use descriptive ones; for example
     * edtSearch is kept as searchEdit and sideIndex as sideIndexBar.
     */
    public CustomerFragmentCustomerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText edtSearch, ImageView ivMessage, ListView lvContact, SmartRefreshLayout refreshLayout,
        RelativeLayout messageLayout, DLSideBar sideIndex, StateView stateView,
        TextView tvFilter, TextView tvMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEdit = edtSearch;
        this.contactListView = lvContact;
        this.refreshLayout = refreshLayout;
        this.messageLayout = messageLayout;
        this.sideIndexBar = sideIndex;
        this.stateView = stateView;
        this.filterView = tvFilter;
        this.messageTextView = tvMessage;
    }

}
