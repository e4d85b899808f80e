package com.alberio.component.mine.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Three password inputs and a confirm button, all located by id.
 */
public abstract class MineActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText edtConfirmPassword;

  @NonNull
  public final EditText edtNewPassword;

  @NonNull
  public final EditText edtOldPassword;

  /**
   * Parameters are in alphabetical order, not layout order, so the Impl passes slots 4, 3, 2, 1.
   */
  public MineActivityChangePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, EditText edtConfirmPassword,
      EditText edtNewPassword, EditText edtOldPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtNewPassword = edtNewPassword;
    this.edtOldPassword = edtOldPassword;
  }
}
