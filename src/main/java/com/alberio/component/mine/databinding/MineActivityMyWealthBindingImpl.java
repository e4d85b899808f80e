/*
 * Binds a layout that contains one included layout plus four id'd views. mapBindings fills six
 * slots: the root at 0, the included layout's binding at 1 and the four views at 2 to 5. The
 * private constructor casts these slots into the base fields. The outer binding then acts as
 * parent of the included one, passing on invalidation, pending checks, the lifecycle owner and
 * execution, so one rebind of the screen also refreshes the include.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MineActivityMyWealthBindingImpl extends MineActivityMyWealthBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Declares that the root (view index 0) includes mine_my_wealth_top_layout, whose binding
        // goes to slot 1. The table size 6 matches the slot count given to mapBindings.
        sIncludes.setIncludes(0, new String[] {"mine_my_wealth_top_layout"}, new int[] {1}, new int[] {com.alberio.component.mine.R.layout.mine_my_wealth_top_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.alberio.component.mine.R.id.rl_income, 2);
        sViewsWithIds.put(com.alberio.component.mine.R.id.tv_date, 3);
        sViewsWithIds.put(com.alberio.component.mine.R.id.tv_amount, 4);
        sViewsWithIds.put(com.alberio.component.mine.R.id.rv_list, 5);
    }

    private long mDirtyFlags = -1;

    public MineActivityMyWealthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MineActivityMyWealthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.alberio.component.mine.databinding.MineMyWealthTopLayoutBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // Makes this binding the parent of the included one, so the included binding's rebind
        // requests go through this binding.
        setContainedBinding(this.myWealthLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Marks the include dirty as well, because its bindings only run from this binding's
        // executeBindings.
        myWealthLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, even when this binding's own flag is 0.
        if (myWealthLayout.hasPendingBindings()) {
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
        // The include gets the same owner, so both bindings follow one lifecycle.
        myWealthLayout.setLifecycleOwner(lifecycleOwner);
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
        // The include is executed through its parent, which is why invalidateAll marks both
        // bindings.
        executeBindingsOn(myWealthLayout);
    }
}
