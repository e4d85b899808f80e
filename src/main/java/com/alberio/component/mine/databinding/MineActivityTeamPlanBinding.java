package com.alberio.component.mine.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.alberio.common.views.date.CommonDateView;

/**
 * View holder for the team-plan layout. The kept fields are non-null once the subclass constructor
 * returns.
 */
public abstract class MineActivityTeamPlanBinding extends ViewDataBinding {
  @NonNull
  public final CommonDateView dateView;

  @NonNull
  public final RadioGroup dateRangeGroup;

  @NonNull
  public final TextView planText;

  /**
   * The four radio buttons arrive as first to fourth. Swapping arguments of the same type compiles
   * and runs but binds the wrong view.
   */
  public MineActivityTeamPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonDateView dateView, RadioButton firstRadioButton, RadioButton secondRadioButton,
      RadioButton thirdRadioButton, RadioButton fourthRadioButton, RadioGroup dateRangeGroup,
      TextView planText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateView = dateView;
    this.dateRangeGroup = dateRangeGroup;
    this.planText = planText;
  }
}
