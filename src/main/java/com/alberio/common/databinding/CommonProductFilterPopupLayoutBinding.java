/*
 * Abstract base binding for a product filter popup: a subclass passes confirm and reset buttons, a
 * RecyclerView and a bottom row. The buttons and list are kept in public final fields,
 * btnFilterConfirm as confirmButton and btnFilterReset as resetButton.
 */
package com.alberio.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alberio.common.views.ButtonBgUi;

public abstract class CommonProductFilterPopupLayoutBinding extends ViewDataBinding {


    /**
     * Views are taken by position, confirm button first.
     */
    public CommonProductFilterPopupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ButtonBgUi btnFilterConfirm, ButtonBgUi btnFilterReset, RecyclerView filterRecyclerView, LinearLayout llBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = btnFilterConfirm;
        this.resetButton = btnFilterReset;
        this.filterRecyclerView = filterRecyclerView;
    }

    @NonNull
    public final ButtonBgUi confirmButton;
    @NonNull
    public final ButtonBgUi resetButton;
    @NonNull
    public final RecyclerView filterRecyclerView;
}
