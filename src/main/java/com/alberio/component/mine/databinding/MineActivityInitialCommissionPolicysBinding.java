package com.alberio.component.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView is the layout root itself; no other view is bound.
 */
public abstract class MineActivityInitialCommissionPolicysBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public MineActivityInitialCommissionPolicysBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
