package com.alberio.component.mine.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the daily management section; only the root layout is kept as a field.
 */
public abstract class MineItemMyDailyManagementLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    public MineItemMyDailyManagementLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout rootLayout, RecyclerView manageList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
