/*
 * Acts as the typed base for a list layout's binding. It stores no view fields and forwards the
 * binding component, root and field count to ViewDataBinding.
 */
package com.alberio.component.customer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CustomerFragmentPolicyListBinding extends ViewDataBinding {
    public CustomerFragmentPolicyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View recyclerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
