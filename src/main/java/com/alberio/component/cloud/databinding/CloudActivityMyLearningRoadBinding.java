/*
 * Abstract binding base for the learning road layout. It keeps the date picker view and the total
 * time text view in final fields, set once from the views its subclass passes in.
 */
package com.alberio.component.cloud.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.alberio.common.views.date.CommonDateView;

public abstract class CloudActivityMyLearningRoadBinding extends ViewDataBinding {
  @NonNull
  public final CommonDateView chooseDateView;

  @NonNull
  public final TextView tvTotalTime;

  public CloudActivityMyLearningRoadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonDateView chooseDateView, TextView tvTotalTime,
      TextView tvTotalTimeTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseDateView = chooseDateView;
    this.tvTotalTime = tvTotalTime;
  }
}
