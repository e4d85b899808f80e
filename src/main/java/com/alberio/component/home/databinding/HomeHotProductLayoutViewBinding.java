/*
 * Base binding for a section layout with a plate header, a tab layout and a product RecyclerView
 * under a ConstraintLayout root; the constructor stores each once. It serves as one of the
 * included children of the home fragment binding, which invalidates, checks, executes and sets the
 * lifecycle owner on it together with itself.
 */
package com.alberio.component.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.angcyo.tablayout.DslTabLayout;
import com.alberio.common.views.CommonPlateItem;

public abstract class HomeHotProductLayoutViewBinding extends ViewDataBinding {
  @NonNull
  public final CommonPlateItem plateItem;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final RecyclerView productRecyclerView;

  public HomeHotProductLayoutViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonPlateItem plateItem, ConstraintLayout rootLayout,
      DslTabLayout tabLayout, RecyclerView productRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.plateItem = plateItem;
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.productRecyclerView = productRecyclerView;
  }
}
