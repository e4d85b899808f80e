package com.alberio.component.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alberio.component.mine.R;

public class MineActivityTeamMemberInfoBindingImpl extends MineActivityTeamMemberInfoBinding {

  /**
   * Layout ids map to slots 1–11, and slot 0 is the root. Hence mapBindings is sized 12.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_avatar, 1);
    sViewsWithIds.put(R.id.tv_name, 2);
    sViewsWithIds.put(R.id.iv_sign_status, 3);
    sViewsWithIds.put(R.id.tv_telephone, 4);
    sViewsWithIds.put(R.id.tv_team_name, 5);
    sViewsWithIds.put(R.id.rl_look_team_member, 6);
    sViewsWithIds.put(R.id.tv_team_number_tag, 7);
    sViewsWithIds.put(R.id.tv_total_members, 8);
    sViewsWithIds.put(R.id.tv_check, 9);
    sViewsWithIds.put(R.id.rv_info, 10);
    sViewsWithIds.put(R.id.tv_customer_no_info, 11);
  }
  // views
  @NonNull
  public final RelativeLayout rootLayout;

  public MineActivityTeamMemberInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  private MineActivityTeamMemberInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the superclass constructor's parameter order, not slot order. For example, slot
    // 3 (iv_sign_status) is the second ImageView, and slot 6 (rl_look_team_member) comes before
    // the RecyclerView in slot 10.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[3]
        , (RelativeLayout) bindings[6]
        , (RecyclerView) bindings[10]
        , (TextView) bindings[9]
        , (TextView) bindings[11]
        , (TextView) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[7]
        , (TextView) bindings[4]
        , (TextView) bindings[8]
        );
    // Slot 0 always holds the root, a RelativeLayout here.
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Lets DataBindingUtil.getBinding return this instance from the root view.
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
    // No variables are bound, so executing bindings only resets the flag that invalidateAll set.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
