/*
 * Fills the sign-in management screen's typed fields from an inflated layout. mapBindings walks
 * the views into a 22-slot array using the static id table. The private constructor then casts the
 * slots into the superclass constructor in its alphabetical parameter order, tags the root with
 * this binding and marks it dirty. The layout has no variables or observed fields, so setVariable
 * and onFieldChange always return false and executeBindings only clears the flag.
 */
package com.alberio.component.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alberio.component.mine.R;

public class MineActivitySignInManageBindingImpl extends MineActivitySignInManageBinding {

  /**
   * The ids go into slots 1 to 21 in the order they are put; slot 0 is the root, so the array has
   * 22 entries. Adding a view means a new slot, a larger count passed to mapBindings and a new
   * constructor argument.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.rdg_sign_in, 1);
    sViewsWithIds.put(R.id.rdb_today, 2);
    sViewsWithIds.put(R.id.rdb_week, 3);
    sViewsWithIds.put(R.id.rdb_other, 4);
    sViewsWithIds.put(R.id.ll_attendance_number, 5);
    sViewsWithIds.put(R.id.tv_attendance_number, 6);
    sViewsWithIds.put(R.id.tv_checked_number, 7);
    sViewsWithIds.put(R.id.tv_not_checked_number, 8);
    sViewsWithIds.put(R.id.ll_filter_time, 9);
    sViewsWithIds.put(R.id.tv_start_date, 10);
    sViewsWithIds.put(R.id.tv_end_date, 11);
    sViewsWithIds.put(R.id.ll_choose_date, 12);
    sViewsWithIds.put(R.id.tv_choose_date, 13);
    sViewsWithIds.put(R.id.ll_checked, 14);
    sViewsWithIds.put(R.id.iv_label_1, 15);
    sViewsWithIds.put(R.id.tv_checked_title, 16);
    sViewsWithIds.put(R.id.rv_checked_in, 17);
    sViewsWithIds.put(R.id.ll_not_checked, 18);
    sViewsWithIds.put(R.id.iv_label_2, 19);
    sViewsWithIds.put(R.id.tv_not_checked_title, 20);
    sViewsWithIds.put(R.id.rv_not_checked, 21);
  }
  // views
  @NonNull
  public final NestedScrollView rootLayout;

  public MineActivitySignInManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
  }

  private MineActivitySignInManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order and argument order differ: ivLabel1 comes first but reads slot 15, where
    // iv_label_1 was put, and tvStartDate comes last but reads slot 10.
    super(bindingComponent, root, 0
        , (ImageView) bindings[15]
        , (ImageView) bindings[19]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[14]
        , (LinearLayout) bindings[12]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[18]
        , (RadioButton) bindings[4]
        , (RadioButton) bindings[2]
        , (RadioButton) bindings[3]
        , (RadioGroup) bindings[1]
        , (RecyclerView) bindings[17]
        , (RecyclerView) bindings[21]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[16]
        , (TextView) bindings[13]
        , (TextView) bindings[11]
        , (TextView) bindings[8]
        , (TextView) bindings[20]
        , (TextView) bindings[10]
        );
    // Slot 0 is the layout root, which must be a NestedScrollView for this cast to succeed.
    this.rootLayout = (NestedScrollView) bindings[0];
    // Clears this view's plain tag; the binding itself is kept on root under a separate keyed tag
    // on the next line.
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // hasPendingBindings only tests for nonzero, so 1 is enough to report pending work until
        // executeBindings runs.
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
