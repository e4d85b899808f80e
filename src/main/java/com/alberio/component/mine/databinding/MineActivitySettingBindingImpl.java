package com.alberio.component.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alberio.component.mine.R;
import com.suke.widget.SwitchButton;

public class MineActivitySettingBindingImpl extends MineActivitySettingBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers index the array built by mapBindings. Size 8 covers slots 1–7 plus the root in
    // slot 0.
    sViewsWithIds.put(R.id.rl_update_password, 1);
    sViewsWithIds.put(R.id.switch_button, 2);
    sViewsWithIds.put(R.id.tv_version, 3);
    sViewsWithIds.put(R.id.tv_check_update, 4);
    sViewsWithIds.put(R.id.btn_quit, 5);
    sViewsWithIds.put(R.id.tv_user_agreement, 6);
    sViewsWithIds.put(R.id.tv_privacy_policy, 7);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public MineActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private MineActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the superclass constructor's parameter order, not slot order: slot 5 (btn_quit)
    // comes first. A type that differs from the layout throws ClassCastException here.
    super(bindingComponent, root, 0
        , (Button) bindings[5]
        , (RelativeLayout) bindings[1]
        , (SwitchButton) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        , (TextView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears whatever tag the layout left on the root. After this, only the keyed binding tag set
    // below identifies it.
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Sets the flag to 0x1 and requests a rebind, so the first frame runs executeBindings once.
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
    // There are no bound expressions, so this only clears the dirty flags and leaves the views
    // untouched.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
