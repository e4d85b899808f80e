/*
 * Maps the quick check screen's three views that have ids, plus its root, into the typed fields of
 * the abstract binding, then tags the root with this binding and marks it dirty. With no variables
 * or observed fields, setVariable and onFieldChange always return false and executeBindings only
 * clears the dirty flag.
 */
package com.alberio.component.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.angcyo.tablayout.DslTabLayout;
import com.alberio.component.mine.R;

public class MineActivityQuickCheckBindingImpl extends MineActivityQuickCheckBinding {

  /**
   * The ids fill slots 1 to 3; slot 0 is the root, so mapBindings is asked for 4 entries.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tab_layout, 1);
    sViewsWithIds.put(R.id.edt_search, 2);
    sViewsWithIds.put(R.id.rv_insured, 3);
  }
  // views
  @NonNull
  public final LinearLayout rootLayout;

  public MineActivityQuickCheckBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private MineActivityQuickCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments go in the superclass's alphabetical order, not in slot order: edtSearch reads slot
    // 2, rvInsured slot 3 and tabLayout slot 1.
    super(bindingComponent, root, 0
        , (EditText) bindings[2]
        , (RecyclerView) bindings[3]
        , (DslTabLayout) bindings[1]
        );
    // Slot 0 must be a LinearLayout, or this cast throws.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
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
