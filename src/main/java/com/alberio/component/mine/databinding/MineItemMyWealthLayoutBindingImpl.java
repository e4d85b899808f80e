/*
 * Maps a wealth card's view tree into an eight-slot array via mapBindings: a root LinearLayout,
 * two ImageViews and five TextViews. The cast views are passed to MineItemMyWealthLayoutBinding.
 * Slot numbers follow the order the ids were put into sViewsWithIds, and the super call reorders
 * them; the root ends up as llWealthLayout, whose tag is then cleared. There are no variables, so
 * setVariable rejects every id and executeBindings only clears the dirty flags.
 */
package com.alberio.component.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alberio.component.mine.R;

public class MineItemMyWealthLayoutBindingImpl extends MineItemMyWealthLayoutBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_wealth, 1);
        sViewsWithIds.put(R.id.tv_wealth_question, 2);
        sViewsWithIds.put(R.id.iv_visible, 3);
        sViewsWithIds.put(R.id.tv_cumulative_income, 4);
        sViewsWithIds.put(R.id.tv_estimated_income, 5);
        sViewsWithIds.put(R.id.tv_estimated_daily_income, 6);
        sViewsWithIds.put(R.id.tv_cumulative_monthly_income, 7);
    }
    public long mDirtyFlags = -1L;

    public MineItemMyWealthLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array length: slot 0 for the root plus slots 1 to 7 from sViewsWithIds. A new
        // id needs both its own slot above and a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private MineItemMyWealthLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout, or construction fails with
        // ClassCastException. For example, slot 3 (iv_visible) is passed first, as an ImageView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.llWealthLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
