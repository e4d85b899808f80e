/*
 * Finds the poster share screen's views in an inflated layout and hands them to the abstract
 * binding's typed fields. The static id table tells the library's mapBindings which array slot
 * each view id fills. The private constructor then casts each slot into the superclass
 * constructor, tags the root so the binding can be found from it, and marks everything dirty. The
 * layout has no variables or observed fields, so setVariable and onFieldChange always decline and
 * executeBindings only clears the dirty flag.
 */
package com.alberio.component.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alberio.component.mine.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineActivityPosterShareBindingImpl extends MineActivityPosterShareBinding {

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is left for the root layout, so
   * the ids take slots 1 to 13 and the array needs 14 entries.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ll_content_view, 1);
    sViewsWithIds.put(R.id.rl_poster_view, 2);
    sViewsWithIds.put(R.id.iv_card_poster, 3);
    sViewsWithIds.put(R.id.iv_head_portrait, 4);
    sViewsWithIds.put(R.id.tv_username, 5);
    sViewsWithIds.put(R.id.tv_user_label, 6);
    sViewsWithIds.put(R.id.tv_telephone, 7);
    sViewsWithIds.put(R.id.iv_invite_code, 8);
    sViewsWithIds.put(R.id.edt_blessing, 9);
    sViewsWithIds.put(R.id.tv_input_size, 10);
    sViewsWithIds.put(R.id.ll_bottom, 11);
    sViewsWithIds.put(R.id.tv_left_button, 12);
    sViewsWithIds.put(R.id.tv_right_button, 13);
  }
  // views
  @NonNull
  public final RelativeLayout rootLayout;

  public MineActivityPosterShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the array length: 13 id slots plus slot 0 for the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  private MineActivityPosterShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observed fields. Each cast reads the slot its id was given in sViewsWithIds;
    // for example, edt_blessing was put at 9, so bindings[9] feeds edtBlessing.
    super(bindingComponent, root, 0
        , (EditText) bindings[9]
        , (RoundedImageView) bindings[3]
        , (ImageView) bindings[4]
        , (ImageView) bindings[8]
        , (LinearLayout) bindings[11]
        , (LinearLayout) bindings[1]
        , (RelativeLayout) bindings[2]
        , (TextView) bindings[10]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        );
    // Slot 0 holds the layout's root, cast to RelativeLayout; if the layout's root type changes,
    // this cast throws when the binding is built.
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding under the library's dataBinding tag key on the root, which is where
    // DataBindingUtil.getBinding looks it up.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Set to 1 rather than to all bits; hasPendingBindings only tests for nonzero, so this
        // keeps it true until executeBindings clears it.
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
      // With no variables to push into views, a rebind amounts to clearing the flag.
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
