/*
 * Holds one typed, final TextView reference of a layout, exposed as tvAdd.
 */
package com.alberio.component.customer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CustomerFragmentProductConfigBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvAdd;

    /**
     * tvAdd is set once, from the argument named tvConfig, in the view order the subclass
     * supplies.
     */
    public CustomerFragmentProductConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View productLayout, TextView tvConfig) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAdd = tvConfig;
    }

}
