package com.alberio.component.mine.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Root plus two included layout bindings. Each included binding gets its k field pointed back at
 * this binding.
 */
public abstract class MineActivityAttendanceManageBinding extends ViewDataBinding {
  @NonNull
  public final MineAttendanceManageCalendarLayoutBinding calendarLayout;

  @NonNull
  public final MineAttendanceManageTopLayoutBinding topLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  public MineActivityAttendanceManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MineAttendanceManageCalendarLayoutBinding calendarLayout,
      MineAttendanceManageTopLayoutBinding topLayout, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarLayout = calendarLayout;
    // The null check lets construction go on when an include is absent. In that case the field
    // simply stays null.
    if (calendarLayout != null) {
      calendarLayout.k = this;
    }
    this.topLayout = topLayout;
    if (topLayout != null) {
      topLayout.k = this;
    }
    this.rootLayout = rootLayout;
  }
}
