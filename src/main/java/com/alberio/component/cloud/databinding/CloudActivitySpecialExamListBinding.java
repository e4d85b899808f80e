/*
 * Abstract binding base for the special exam list screen, holding its list, title, description,
 * deadline, time tag and status views in final fields. A subclass maps the views from the layout
 * and hands them to the constructor, which only stores them.
 */
package com.alberio.component.cloud.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alberio.common.views.ButtonBgUi;

public abstract class CloudActivitySpecialExamListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvDeadline;

  @NonNull
  public final TextView tvDesc;

  /**
   * The status view is a ButtonBgUi rather than a TextView, so the subclass must cast its slot to
   * that type.
   */
  @NonNull
  public final ButtonBgUi tvStatus;

  @NonNull
  public final TextView tvTimeTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments must arrive in this order. The subclass passes slots 6, 4, 2, 5, 3, 1 for rvList,
   * tvDeadline, tvDesc, tvStatus, the time tag view and tvTitle.
   */
  public CloudActivitySpecialExamListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvList, TextView tvDeadline, TextView tvDesc,
      ButtonBgUi tvStatus, TextView tvTimeTag, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.tvDeadline = tvDeadline;
    this.tvDesc = tvDesc;
    this.tvStatus = tvStatus;
    this.tvTimeTag = tvTimeTag;
    this.tvTitle = tvTitle;
  }
}
