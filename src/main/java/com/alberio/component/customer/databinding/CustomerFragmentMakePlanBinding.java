/*
 * Holds a typed, final reference to a layout's add label. The constructor assigns it once from the
 * view the subclass finds in the layout.
 */
package com.alberio.component.customer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CustomerFragmentMakePlanBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvAdd;

    public CustomerFragmentMakePlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View recyclerLayout, TextView tvAdd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAdd = tvAdd;
    }

}
