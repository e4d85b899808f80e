/*
 * Holds final references to the confirm button and the three password fields. They are stored once
 * by the constructor, after the binding component, root view and local field count reach
 * ViewDataBinding.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views its Impl maps (named after their ids), in the Impl's constructor order. */
public abstract class MineActivityChangePasswordBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnConfirm;

    @NonNull
    public final android.widget.EditText edtConfirmPassword;

    @NonNull
    public final android.widget.EditText edtNewPassword;

    @NonNull
    public final android.widget.EditText edtOldPassword;

    /**
     * The view arguments follow the field names alphabetically, not the screen order; the Impl
     * fills them from mapped slots 4, 3, 2 and 1.
     */
    protected MineActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnConfirm, android.widget.EditText edtConfirmPassword, android.widget.EditText edtNewPassword, android.widget.EditText edtOldPassword) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.edtConfirmPassword = edtConfirmPassword;
        this.edtNewPassword = edtNewPassword;
        this.edtOldPassword = edtOldPassword;
    }
}
