/*
 * Base binding that holds the image view and tab layout code reaches in this layout. The subclass
 * constructor supplies both from the inflated tree, and they never change afterwards.
 */
package com.alberio.component.home.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.angcyo.tablayout.DslTabLayout;

public abstract class HomeActivityFastInsureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivProductPk;

  @NonNull
  public final DslTabLayout tabLayout;

  public HomeActivityFastInsureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivProductPk, DslTabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProductPk = ivProductPk;
    this.tabLayout = tabLayout;
  }
}
