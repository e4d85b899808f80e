/*
 * Abstract binding with no view fields; its constructor only hands the binding component, root
 * view and observed-field count to ViewDataBinding.
 */
package com.alberio.component.login.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LoginActivityRegisterBinding extends ViewDataBinding {

    public LoginActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
