/*
 * Holds final references to the password reset form's views: telephone, code, password and
 * repeat-password fields, the code text view and the confirm button. The public constructor
 * forwards the shared arguments to ViewDataBinding and then stores the six views.
 * LoginActivityForgetPwdBindingImpl is the subclass that calls it.
 */
package com.alberio.component.login.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LoginActivityForgetPwdBinding extends ViewDataBinding {

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final EditText edtCode;

    @NonNull
    public final EditText edtPassword;

    @NonNull
    public final EditText edtTelephone;

    @NonNull
    public final EditText edtVerifyPassword;

    @NonNull
    public final TextView tvCode;

    /**
     * Four EditText arguments are told apart only by position, so their order must match the field
     * order.
     */
    public LoginActivityForgetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnConfirm,
            EditText edtCode, EditText edtPassword, EditText edtTelephone, EditText edtVerifyPassword, TextView tvCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.edtCode = edtCode;
        this.edtPassword = edtPassword;
        this.edtTelephone = edtTelephone;
        this.edtVerifyPassword = edtVerifyPassword;
        this.tvCode = tvCode;
    }
}
