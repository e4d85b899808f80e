/*
 * Abstract base binding for a popup that holds a list: the subclass passes the root LinearLayout
 * and a RecyclerView, which stay in public final fields after ViewDataBinding is set up.
 */
package com.alberio.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CommonDropAttachPopupLayoutBinding extends ViewDataBinding {


    public CommonDropAttachPopupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, RecyclerView rvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.listView = rvList;
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView listView;
}
