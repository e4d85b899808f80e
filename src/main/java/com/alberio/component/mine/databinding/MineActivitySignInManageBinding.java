package com.alberio.component.mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder for the sign-in management layout. The impl fills every field from the inflated
 * layout, so each field is non-null after construction.
 */
public abstract class MineActivitySignInManageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout attendanceLayout;

  @NonNull
  public final LinearLayout checkedLayout;

  @NonNull
  public final LinearLayout chooseDateLayout;

  @NonNull
  public final LinearLayout filterTimeLayout;

  @NonNull
  public final LinearLayout notCheckedLayout;

  @NonNull
  public final RadioGroup filterGroup;

  @NonNull
  public final RecyclerView checkedList;

  @NonNull
  public final RecyclerView notCheckedList;

  @NonNull
  public final TextView attendanceNumberText;

  @NonNull
  public final TextView checkedNumberText;

  @NonNull
  public final TextView checkedTitleText;

  @NonNull
  public final TextView chooseDateText;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final TextView notCheckedNumberText;

  @NonNull
  public final TextView startDateText;

  /**
   * Arguments must follow the impl's cast list one for one. Many share a type: five LinearLayouts,
   * three RadioButtons, seven TextViews. Swapping two of the same type only binds the wrong view
   * and raises no error, so change both sides together.
   */
  public MineActivitySignInManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView labelOneImage, ImageView labelTwoImage,
      LinearLayout attendanceLayout, LinearLayout checkedLayout, LinearLayout chooseDateLayout,
      LinearLayout filterTimeLayout, LinearLayout notCheckedLayout, RadioButton otherRadioButton,
      RadioButton todayRadioButton, RadioButton weekRadioButton, RadioGroup filterGroup,
      RecyclerView checkedList, RecyclerView notCheckedList, TextView attendanceNumberText,
      TextView checkedNumberText, TextView checkedTitleText, TextView chooseDateText,
      TextView endDateText, TextView notCheckedNumberText, TextView notCheckedTitleText,
      TextView startDateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attendanceLayout = attendanceLayout;
    this.checkedLayout = checkedLayout;
    this.chooseDateLayout = chooseDateLayout;
    this.filterTimeLayout = filterTimeLayout;
    this.notCheckedLayout = notCheckedLayout;
    this.filterGroup = filterGroup;
    this.checkedList = checkedList;
    this.notCheckedList = notCheckedList;
    this.attendanceNumberText = attendanceNumberText;
    this.checkedNumberText = checkedNumberText;
    this.checkedTitleText = checkedTitleText;
    this.chooseDateText = chooseDateText;
    this.endDateText = endDateText;
    this.notCheckedNumberText = notCheckedNumberText;
    this.startDateText = startDateText;
  }
}
