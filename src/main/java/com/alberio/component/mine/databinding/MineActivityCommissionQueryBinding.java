package com.alberio.component.mine.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alberio.common.views.DropSelectionView;

/**
 * Selection view, title row and list. Parameters are in alphabetical order rather than layout
 * order.
 */
public abstract class MineActivityCommissionQueryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final DropSelectionView selectionView;

  /**
   * The Impl passes slots 2, 3, 1 to match llTitle, rvList, selectionView.
   */
  public MineActivityCommissionQueryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llTitle, RecyclerView rvList,
      DropSelectionView selectionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
    this.rvList = rvList;
    this.selectionView = selectionView;
  }
}
