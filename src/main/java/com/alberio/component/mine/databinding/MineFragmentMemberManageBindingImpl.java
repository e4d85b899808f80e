/*
 * Turns an inflated layout into a binding. The public constructor asks mapBindings for ten slots:
 * the root plus nine views looked up by the ids in the static block. The private constructor casts
 * slots 1 to 9 into the parent's fields, clears the root's layout tag, stores itself as the root's
 * tag and calls invalidateAll, so a scheduled executeBindings follows, which here only resets the
 * dirty flag.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MineFragmentMemberManageBindingImpl extends MineFragmentMemberManageBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.alberio.component.mine.R.id.rdg_people, 1);
        sViewsWithIds.put(com.alberio.component.mine.R.id.edt_search, 2);
        sViewsWithIds.put(com.alberio.component.mine.R.id.tv_filter, 3);
        sViewsWithIds.put(com.alberio.component.mine.R.id.tv_birthday, 4);
        sViewsWithIds.put(com.alberio.component.mine.R.id.iv_birthday_card, 5);
        sViewsWithIds.put(com.alberio.component.mine.R.id.iv_other_card, 6);
        sViewsWithIds.put(com.alberio.component.mine.R.id.lv_contact, 7);
        sViewsWithIds.put(com.alberio.component.mine.R.id.side_index, 8);
        // This is slot 9, the last. The count passed to mapBindings must stay one above the
        // highest slot, which here gives 10.
        sViewsWithIds.put(com.alberio.component.mine.R.id.state_view, 9);
    }

    private long mDirtyFlags = -1;

    public MineFragmentMemberManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private MineFragmentMemberManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ListView) bindings[7]
            , (com.alberio.common.views.DLSideBar) bindings[8]
            , (com.github.nukc.stateview.StateView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Scheduling instead of binding inline keeps repeated invalidations cheap, and nothing
        // visible changes because executeBindings writes to no view.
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
        // The base behaviour is enough: the layout has no variables, so there are no expressions
        // for the owner to drive.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields passed to the base, no field is observed, and false means no
        // change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
