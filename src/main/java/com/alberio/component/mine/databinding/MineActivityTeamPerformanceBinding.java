package com.alberio.component.mine.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alberio.common.views.date.CommonDateView;

/**
 * View holder for the team-performance layout. The three kept fields are non-null after the impl's
 * constructor.
 */
public abstract class MineActivityTeamPerformanceBinding extends ViewDataBinding {
  @NonNull
  public final CommonDateView dateView;

  @NonNull
  public final RadioGroup dateGroup;

  @NonNull
  public final RecyclerView performanceList;

  /**
   * The radio buttons arrive as month, other, today, week, matching impl slots 4, 5, 2, 3.
   * Swapping two compiles and runs but binds the wrong button.
   */
  public MineActivityTeamPerformanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonDateView dateView, LinearLayout rankLayout,
      RadioButton monthRadioButton, RadioButton otherRadioButton, RadioButton todayRadioButton,
      RadioButton weekRadioButton, RadioGroup dateGroup, RecyclerView performanceList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateView = dateView;
    this.dateGroup = dateGroup;
    this.performanceList = performanceList;
  }
}
