/*
 * Builds the password reset binding from an inflated root view. The static table gives each view
 * id a slot from 1 to 6, mapBindings fills an array of seven slots from the view tree, and the
 * private constructor casts each slot to its field's type. The layout declares no variables, so
 * setVariable and onFieldChange always return false. The only dirty bit is the one invalidateAll
 * sets, and executeBindings just clears it.
 */
package com.alberio.component.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.alberio.component.login.R;

public class LoginActivityForgetPwdBindingImpl extends LoginActivityForgetPwdBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers here must match the indexes the private constructor reads, or a field gets
        // the wrong view or a failing cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_telephone, 1);
        sViewsWithIds.put(R.id.edt_code, 2);
        sViewsWithIds.put(R.id.tv_code, 3);
        sViewsWithIds.put(R.id.edt_password, 4);
        sViewsWithIds.put(R.id.edt_verify_password, 5);
        sViewsWithIds.put(R.id.btn_confirm, 6);
    }

    /**
     * Starts as -1, all bits set, so the binding counts as pending until invalidateAll in the
     * constructor narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public LoginActivityForgetPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size, one more than the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private LoginActivityForgetPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 is btn_confirm, 2 is edt_code, 4 is edt_password, 1 is edt_telephone, 5 is
        // edt_verify_password and 3 is tv_code, matching the table and the parent constructor's
        // parameter order.
        super(bindingComponent, root, 0, (Button) bindings[6], (EditText) bindings[2], (EditText) bindings[4],
                (EditText) bindings[1], (EditText) bindings[5], (TextView) bindings[3]);
        root.setTag(null);
        // Clears any earlier tag, then tags the root with this binding so the data binding library
        // can find the existing binding for the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags holds this object's lock.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
