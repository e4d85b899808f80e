/*
 * Binds the settings screen's eight views that have ids into its superclass's fields, keeping the
 * include table and the dirty flag private. The constructor maps the views, clears the root view's
 * tag, registers this binding on the root and marks it dirty. The layout has no variables or
 * observed fields, so executeBindings then clears the flag with nothing to set.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MineActivitySettingBindingImpl extends MineActivitySettingBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.alberio.component.mine.R.id.rl_update_password, 1);
        sViewsWithIds.put(com.alberio.component.mine.R.id.rl_finger, 2);
        sViewsWithIds.put(com.alberio.component.mine.R.id.finger_button, 3);
        sViewsWithIds.put(com.alberio.component.mine.R.id.tv_version, 4);
        sViewsWithIds.put(com.alberio.component.mine.R.id.tv_check_update, 5);
        sViewsWithIds.put(com.alberio.component.mine.R.id.btn_quit, 6);
        sViewsWithIds.put(com.alberio.component.mine.R.id.tv_user_agreement, 7);
        sViewsWithIds.put(com.alberio.component.mine.R.id.tv_privacy_policy, 8);
    }

    /**
     * -1 has every bit set; the constructor's invalidateAll lowers it to 1 and executeBindings
     * sets it to 0.
     */
    private long mDirtyFlags = -1;

    public MineActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: eight ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MineActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts read slots 1 to 8 in turn; slot 3 must be a com.suke SwitchButton and slot 6 a
        // Button, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.suke.widget.SwitchButton) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root so the library can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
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
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
