/*
 * Base binding for a layout whose only view kept for code is a RecyclerView; the subclass
 * constructor hands it in once and it stays fixed.
 */
package com.alberio.component.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeActivityExhibitionFolderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  public HomeActivityExhibitionFolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
  }
}
