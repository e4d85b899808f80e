/*
 * Concrete binding for a layout with no variables and no id'd views. Construction tags the root
 * with this binding and schedules one rebind, and each later rebind only clears the dirty flag.
 */
package com.alberio.component.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class LoginActivityRegisterBindingImpl extends LoginActivityRegisterBinding {

    /**
     * A nonzero value means a rebind is pending; the constructor's invalidateAll call replaces the
     * -1 start value with 1.
     */
    private long mDirtyFlags = -1L;

    public LoginActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The plain tag is cleared and the binding is stored under the library's dataBinding key,
        // so the binding can later be found from the root view.
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id, since no variable is bound here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
