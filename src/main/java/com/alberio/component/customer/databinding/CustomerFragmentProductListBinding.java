/*
 * Abstract base for the product-list fragment layout holding its search field; the subclass finds
 * the EditText and this constructor stores it as edtSearch.
 */
package com.alberio.component.customer.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CustomerFragmentProductListBinding extends ViewDataBinding {

    @NonNull
    public final EditText edtSearch;

    public CustomerFragmentProductListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText searchEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtSearch = searchEdit;
    }
}
