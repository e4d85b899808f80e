/*
 * Base binding that exposes one RecyclerView from its layout, set once by the subclass constructor
 * from the inflated tree and fixed afterwards.
 */
package com.alberio.component.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public HomeActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
