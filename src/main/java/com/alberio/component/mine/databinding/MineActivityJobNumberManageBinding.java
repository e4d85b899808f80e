package com.alberio.component.mine.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Only the root is bound, and rootLayout is declared here in the abstract binding.
 */
public abstract class MineActivityJobNumberManageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  public MineActivityJobNumberManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
