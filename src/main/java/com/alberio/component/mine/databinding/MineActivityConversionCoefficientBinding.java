package com.alberio.component.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The field is named recyclerView, but the Impl locates it by the id rv_list.
 */
public abstract class MineActivityConversionCoefficientBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public MineActivityConversionCoefficientBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
