/*
 * Gives typed, final access to a layout's text input and save label, so callers reach them without
 * looking views up by id.
 */
package com.alberio.component.customer.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CustomerActivityVisitResultBinding extends ViewDataBinding {
    @NonNull
    public final EditText etInput;
    @NonNull
    public final TextView tvSave;

    /**
     * The subclass passes views it found in the layout; _localFieldCount goes to the base class
     * unchanged.
     */
    public CustomerActivityVisitResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etInput, TextView tvSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etInput = etInput;
        this.tvSave = tvSave;
    }

}
