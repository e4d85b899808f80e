/*
 * Holds typed, final references to a list layout's search field, content LinearLayout, ListView,
 * SmartRefreshLayout and DLSideBar index. The constructor sets them once from views the subclass
 * locates.
 */
package com.alberio.component.customer.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.alberio.common.views.DLSideBar;
import com.github.nukc.stateview.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CustomerFragmentInsurerListBinding extends ViewDataBinding {
    @NonNull
    public final EditText edtSearch;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final ListView lvContact;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final DLSideBar sideIndex;

    /**
     * Each field is assigned once from the argument of the same name; the subclass supplies every
     * argument from its scan of the layout.
     */
    public CustomerFragmentInsurerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText edtSearch, LinearLayout llContent, ListView lvContact,
        SmartRefreshLayout refreshLayout, DLSideBar sideIndex, StateView stateView,
        TextView tvFilter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtSearch = edtSearch;
        this.llContent = llContent;
        this.lvContact = lvContact;
        this.refreshLayout = refreshLayout;
        this.sideIndex = sideIndex;
    }

}
