/*
 * Binds a layout made of a single root RecyclerView: a one-entry array from mapBindings, with no
 * include or id tables, supplies rvList in slot 0. There are no variables, so the only state is
 * dirtyFlags. invalidateAll sets it to 1 before requesting a rebind, and executeBindings zeroes
 * it, both under the lock that hasPendingBindings also takes.
 */
package com.alberio.component.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class MineActivityInitialCommissionPolicysBindingImpl extends MineActivityInitialCommissionPolicysBinding {

    /**
     * Starts at -1, so every bit is dirty until the constructor's invalidateAll runs.
     */
    public long dirtyFlags = -1L;

    public MineActivityInitialCommissionPolicysBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private MineActivityInitialCommissionPolicysBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0  // 观察的变量个数
                , (androidx.recyclerview.widget.RecyclerView) bindings[0]
        );
        this.rvList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs after rvList and the root tag are set, so the first rebind sees a finished binding.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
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
