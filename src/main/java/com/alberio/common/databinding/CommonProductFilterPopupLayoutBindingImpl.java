/*
 * Binds the product filter popup, which has no bound data. mapBindings collects the root and four
 * views by id. The private constructor casts them into the base class's order, keeps the
 * RelativeLayout root, tags it with this binding and calls invalidateAll(). Binding passes only
 * reset the dirty flags under this object's lock.
 */
package com.alberio.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alberio.common.R;
import com.alberio.common.views.ButtonBgUi;

public class CommonProductFilterPopupLayoutBindingImpl extends CommonProductFilterPopupLayoutBinding {

    @Nullable
    public static final SparseIntArray productFilterViewIds;

    static {
        // Slots 1 to 4; slot 0 holds the root.
        productFilterViewIds = new SparseIntArray();
        productFilterViewIds.put(R.id.filter_recycler_view, 1);
        productFilterViewIds.put(R.id.ll_bottom, 2);
        productFilterViewIds.put(R.id.btn_filter_reset, 3);
        productFilterViewIds.put(R.id.btn_filter_confirm, 4);
    }

    /**
     * Starts at -1 so every bit is set until invalidateAll() narrows the flags to bit 0.
     */
    public long productFilterDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rootLayout;

    // Clears the dirty flags; this layout has no bound expressions.
    @Override
    public void executeBindings() {
        synchronized (this) {
            productFilterDirtyFlags = 0L;
        }
    }

    // Marks the whole layout dirty.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            productFilterDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Reports whether any dirty flag is set.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (productFilterDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public CommonProductFilterPopupLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus four mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, productFilterViewIds));
    }

    private CommonProductFilterPopupLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // R.id.btn_filter_confirm is slot 4, so bindings[4] goes first and becomes confirmButton;
        // bindings[3] becomes resetButton.
        super(bindingComponent, root, 0, (ButtonBgUi) bindings[4]
                , (ButtonBgUi) bindings[3], (RecyclerView) bindings[1], (LinearLayout) bindings[2]);

        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears only the plain tag; the keyed dataBinding tag set below is separate.
        this.rootLayout.setTag(null);

        // Tags the root with this binding before invalidateAll() runs.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change requests a rebind.
        return false;
    }
}
