/*
 * Binds the change-password layout, which has no variables. A static table assigns four view ids
 * to slots 1 to 4, and mapBindings fills a five-entry array from the root view. The private
 * constructor hands those slots to the base fields and keeps slot 0 as the root LinearLayout.
 * invalidateAll sets one dirty bit and requests a rebind; executeBindings clears it.
 */
package com.alberio.component.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alberio.component.mine.R;

public class MineActivityChangePasswordBindingImpl extends MineActivityChangePasswordBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each slot number here must match a cast in the private constructor; slot 0 stays
        // reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edt_old_password, 1);
        sViewsWithIds.put(R.id.edt_new_password, 2);
        sViewsWithIds.put(R.id.edt_confirm_password, 3);
        sViewsWithIds.put(R.id.btn_confirm, 4);
    }

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * -1 marks every bit dirty until invalidateAll() runs in the constructor.
     */
    public long dirtyFlags = -1L;

    public MineActivityChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five entries: the root plus the four id-mapped views, with no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private MineActivityChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0  // 观察的变量个数
                , (android.widget.Button) bindings[4]
                , (android.widget.EditText) bindings[3]
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Storing this binding under the library's dataBinding id ties it to the root view for
        // later lookup.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last, once every field is assigned, so the rebind it requests sees a complete
        // binding.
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
