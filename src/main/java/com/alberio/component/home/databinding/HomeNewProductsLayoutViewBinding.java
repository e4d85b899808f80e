/*
 * Holds the new-products layout's plate item, root ConstraintLayout and list as final fields. They
 * are assigned once in the constructor, after ViewDataBinding is set up with the binding
 * component, root view and local field count. Subclasses decide which mapped view goes into which
 * parameter.
 */
package com.alberio.component.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alberio.common.views.CommonPlateItem;

public abstract class HomeNewProductsLayoutViewBinding extends ViewDataBinding {
  @NonNull
  public final CommonPlateItem newProductPlateItem;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvNewProduct;

  public HomeNewProductsLayoutViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, CommonPlateItem newProductPlateItem,
      RecyclerView rvNewProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newProductPlateItem = newProductPlateItem;
    this.rootLayout = rootLayout;
    this.rvNewProduct = rvNewProduct;
  }

}
