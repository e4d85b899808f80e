/*
 * Binds a layout whose root container holds one include and a tab layout, and forwards all binding
 * work to that include. The constructor maps three slots, stores the include and the tab layout in
 * the superclass, clears the root's tag and calls invalidateAll. Each later rebind pass clears the
 * flag and runs the include's pending bindings.
 */
package com.alberio.component.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alberio.component.mine.R;

public class MineFragmentValidPolicyBindingImpl extends MineFragmentValidPolicyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIndexMap;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        // The parent index is 0, so the include sits directly in the root container and its
        // binding takes slot 1.
        includedLayouts.setIncludes(0, new String[]{"mine_policy_filter_layout"},
            new int[]{1}, new int[]{R.layout.mine_policy_filter_layout});
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.tab_layout, 2);
    }
    /**
     * Overwritten with 0x2 by invalidateAll() at the end of the constructor.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public MineFragmentValidPolicyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIndexMap));
    }
    private MineFragmentValidPolicyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field for the single include. The slot order here is the include first and the
        // tab layout second.
        super(bindingComponent, root, 1
            , (com.alberio.component.mine.databinding.MinePolicyFilterLayoutBinding) bindings[1]
            , (com.angcyo.tablayout.DslTabLayout) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Last step, so the include is assigned before invalidateAll() touches it.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
        policyFilterLayout.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work while only the include is dirty, even after this flag is zero.
        if (policyFilterLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 equals 1 << 1, just above the single local field slot. The include is
            // invalidated before requestRebind is called.
            mDirtyFlags = 0x2L;
        }
        policyFilterLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        policyFilterLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
