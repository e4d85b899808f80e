/*
 * Pulls the nine product poster views out of an inflated tree and gives them to the base class; no
 * variables or observed fields exist, so rebinding writes nothing to the views. mapBindings fills
 * a ten-slot array, with the root in slot 0 and mapped views in slots 1 to 9. The private
 * constructor casts those slots, clears the root's layout tag, records the binding on the root and
 * calls invalidateAll.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MineActivityProductPosterBindingImpl extends MineActivityProductPosterBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow declaration order; for example R.id.iv_qr_code maps to slot 8, which is
        // cast to ImageView for ivQrCode.
        sViewsWithIds.put(com.alberio.component.mine.R.id.ll_content_view, 1);
        sViewsWithIds.put(com.alberio.component.mine.R.id.iv_poster, 2);
        sViewsWithIds.put(com.alberio.component.mine.R.id.tv_title, 3);
        sViewsWithIds.put(com.alberio.component.mine.R.id.tv_desc, 4);
        sViewsWithIds.put(com.alberio.component.mine.R.id.iv_avatar, 5);
        sViewsWithIds.put(com.alberio.component.mine.R.id.tv_username, 6);
        sViewsWithIds.put(com.alberio.component.mine.R.id.tv_telephone, 7);
        sViewsWithIds.put(com.alberio.component.mine.R.id.iv_qr_code, 8);
        sViewsWithIds.put(com.alberio.component.mine.R.id.tv_share, 9);
    }

    /**
     * Nonzero means pending; the initial -1 covers the time before invalidateAll sets 1.
     */
    private long mDirtyFlags = -1;

    public MineActivityProductPosterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root and the nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private MineActivityProductPosterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are registered; a view whose class does not match its cast throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        // Stores the binding as the root's tag so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Asks the base class to schedule executeBindings; until then hasPendingBindings stays
        // true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is refused, so callers always get false.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass only clears the flag, so hasPendingBindings turns false afterwards.
            mDirtyFlags = 0;
        }
    }
}
