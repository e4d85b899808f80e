/*
 * Binds the top section of a wealth screen. mapBindings collects a root LinearLayout and six
 * TextViews into a seven-slot array, and the private constructor casts them into
 * MineMyWealthTopLayoutBinding in that class's parameter order. The constructor then clears
 * llWealthLayout's tag, stores itself on the root under the dataBinding key, and calls
 * invalidateAll. That call sets one dirty bit and requests a rebind, which here only clears the
 * flags.
 */
package com.alberio.component.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alberio.component.mine.R;

public class MineMyWealthTopLayoutBindingImpl extends MineMyWealthTopLayoutBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_date, 2);
        sViewsWithIds.put(R.id.tv_cumulative_income, 3);
        sViewsWithIds.put(R.id.tv_estimated_income, 4);
        sViewsWithIds.put(R.id.tv_estimated_daily_income, 5);
        // These income ids match the names in the wealth item layout but map to different slots
        // here, 3 to 6 rather than 4 to 7, because tv_title and tv_date take slots 1 and 2.
        sViewsWithIds.put(R.id.tv_cumulative_monthly_income, 6);
    }
    /**
     * -1L leaves all bits set until the constructor's invalidateAll narrows the flags to 0x1.
     */
    public long mDirtyFlags = -1L;

    public MineMyWealthTopLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private MineMyWealthTopLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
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
