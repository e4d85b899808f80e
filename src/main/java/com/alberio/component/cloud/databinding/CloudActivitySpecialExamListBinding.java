package com.alberio.component.cloud.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alberio.common.views.ButtonBgUi;

/**
 * Exposes the list, the text views and the status button of the exam list screen.
 */
public abstract class CloudActivitySpecialExamListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView deadlineView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final ButtonBgUi statusButton;

  @NonNull
  public final TextView titleView;

  /**
   * Arguments must arrive in this order. The subclass passes slots 6, 4, 2, 5, 3, 1 for rvList,
   * deadlineView, descView, statusButton, the time tag view and titleView.
   */
  public CloudActivitySpecialExamListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvList, TextView deadlineView, TextView descView,
      ButtonBgUi statusButton, TextView tvTimeTag, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.deadlineView = deadlineView;
    this.descView = descView;
    this.statusButton = statusButton;
    this.titleView = titleView;
  }
}
