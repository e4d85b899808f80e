/*
 * Binds the team member info screen's eleven views that have ids into its superclass's fields,
 * reading them from a 12-slot array that mapBindings fills using the static id table. The
 * constructor casts slots 1 to 11 in turn, clears the root view's tag, registers the binding on
 * the root with setRootTag and marks it dirty. The layout has no variables or observed fields, so
 * setVariable and onFieldChange always return false and executeBindings only clears the private
 * dirty flag.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MineActivityTeamMemberInfoBindingImpl extends MineActivityTeamMemberInfoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.alberio.component.mine.R.id.iv_head_pic, 1);
        sViewsWithIds.put(com.alberio.component.mine.R.id.tv_name, 2);
        sViewsWithIds.put(com.alberio.component.mine.R.id.iv_sign_in, 3);
        sViewsWithIds.put(com.alberio.component.mine.R.id.tv_telephone, 4);
        sViewsWithIds.put(com.alberio.component.mine.R.id.tv_team_name, 5);
        sViewsWithIds.put(com.alberio.component.mine.R.id.rl_look_team_member, 6);
        sViewsWithIds.put(com.alberio.component.mine.R.id.tv_total_members, 7);
        sViewsWithIds.put(com.alberio.component.mine.R.id.tv_check, 8);
        // divider_line is cast to a plain View at slot 9, so any view type in the layout fits
        // there.
        sViewsWithIds.put(com.alberio.component.mine.R.id.divider_line, 9);
        sViewsWithIds.put(com.alberio.component.mine.R.id.rv_info, 10);
        sViewsWithIds.put(com.alberio.component.mine.R.id.tv_customer_no_info, 11);
    }

    /**
     * -1 sets every bit; invalidateAll in the constructor replaces it with 1, and executeBindings
     * sets it to 0.
     */
    private long mDirtyFlags = -1;

    public MineActivityTeamMemberInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private MineActivityTeamMemberInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read 1 to 11 in order, so each argument's position must line up with the slot
        // its id was put at above; several arguments are TextViews, so a slip still compiles.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[11]);
        ((View) bindings[0]).setTag(null);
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
