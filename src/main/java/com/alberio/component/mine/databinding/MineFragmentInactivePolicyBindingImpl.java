/*
 * Binds a layout that includes a second layout. mapBindings fills three slots (root, tab layout
 * and the included binding), and the constructor registers the included binding as contained.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this
 * binding first and then pass on to the child, so the two stay in step.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MineFragmentInactivePolicyBindingImpl extends MineFragmentInactivePolicyBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits under the root (index 0) and its binding lands in slot 2; the size 3
        // given above matches the slot count passed to mapBindings.
        sIncludes.setIncludes(0, new String[] {"mine_policy_filter_layout"}, new int[] {2}, new int[] {com.alberio.component.mine.R.layout.mine_policy_filter_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.alberio.component.mine.R.id.tab_layout, 1);
    }

    private long mDirtyFlags = -1;

    public MineFragmentInactivePolicyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MineFragmentInactivePolicyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.angcyo.tablayout.DslTabLayout) bindings[1]
            , (com.alberio.component.mine.databinding.MinePolicyFilterLayoutBinding) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // Registering the child makes this binding its container, so a rebind the child requests
        // is routed through this one.
        setContainedBinding(this.policyFilterLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        policyFilterLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding's own flag is checked first; a clean parent still reports pending bindings
        // while the included layout has work left.
        if (policyFilterLayout.hasPendingBindings()) {
            return true;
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
        policyFilterLayout.setLifecycleOwner(lifecycleOwner);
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
        executeBindingsOn(policyFilterLayout);
    }
}
