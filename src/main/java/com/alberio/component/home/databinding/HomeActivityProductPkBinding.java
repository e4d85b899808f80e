/*
 * Base binding giving code the two buttons and the top RecyclerView of its layout. Each is
 * assigned once in the constructor from views the subclass maps out of the inflated tree.
 */
package com.alberio.component.home.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeActivityProductPkBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancelPk;

  @NonNull
  public final Button btnStartPk;

  @NonNull
  public final RecyclerView topRecyclerView;

  /**
   * Parameter order fixes which slot the subclass casts into each argument, so reordering here
   * means reordering that call.
   */
  public HomeActivityProductPkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomDividerLine, Button btnCancelPk, Button btnStartPk, LinearLayout bottomLayout,
      RecyclerView topRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelPk = btnCancelPk;
    this.btnStartPk = btnStartPk;
    this.topRecyclerView = topRecyclerView;
  }
}
