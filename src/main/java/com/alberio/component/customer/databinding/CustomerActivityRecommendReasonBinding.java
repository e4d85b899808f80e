/*
 * Abstract binding for the recommend-reason layout, exposing the input EditText as etInput and the
 * save TextView as tvSave.
 */
package com.alberio.component.customer.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CustomerActivityRecommendReasonBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvSave;
  /**
   * Filled by the Impl from slots 1 and 2 of its bindings array.
   */
  public CustomerActivityRecommendReasonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText inputText, TextView saveText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = inputText;
    this.tvSave = saveText;
  }
}
