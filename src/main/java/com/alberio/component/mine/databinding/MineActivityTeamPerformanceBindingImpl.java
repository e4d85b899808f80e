/*
 * Maps the team performance screen's nine views that have ids, plus its root, into the
 * superclass's typed fields, then tags the root with this binding and marks it dirty. No variables
 * or observed fields exist, so setVariable and onFieldChange always return false and
 * executeBindings only clears the flag.
 */
package com.alberio.component.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alberio.common.views.date.CommonDateView;
import com.alberio.component.mine.R;

public class MineActivityTeamPerformanceBindingImpl extends MineActivityTeamPerformanceBinding {

  /**
   * The ids take slots 1 to 9 in the order they are put; slot 0 holds the root, which gives the 10
   * passed to mapBindings.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.rdg_date, 1);
    sViewsWithIds.put(R.id.rdb_today, 2);
    sViewsWithIds.put(R.id.rdb_week, 3);
    sViewsWithIds.put(R.id.rdb_month, 4);
    sViewsWithIds.put(R.id.rdb_other, 5);
    sViewsWithIds.put(R.id.choose_date_view, 6);
    sViewsWithIds.put(R.id.ll_each_rank_performance_list, 7);
    sViewsWithIds.put(R.id.rv_team_performance, 8);
    sViewsWithIds.put(R.id.switch_date_view, 9);
  }
  // views
  @NonNull
  public final LinearLayout rootLayout;

  public MineActivityTeamPerformanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private MineActivityTeamPerformanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass order, not slot order: rdbMonth reads slot 4 and rdbOther
    // slot 5, though rdbToday (2) and rdbWeek (3) come after them.
    super(bindingComponent, root, 0
        , (CommonDateView) bindings[6]
        , (LinearLayout) bindings[7]
        , (RadioButton) bindings[4]
        , (RadioButton) bindings[5]
        , (RadioButton) bindings[2]
        , (RadioButton) bindings[3]
        , (RadioGroup) bindings[1]
        , (RecyclerView) bindings[8]
        , (com.alberio.common.views.date.SwitchDateView) bindings[9]
        );
    // Slot 0 is the root and must be a LinearLayout for this cast to succeed.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Registers this binding under the library's dataBinding key, where DataBindingUtil.getBinding
    // finds it.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
