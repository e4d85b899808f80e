/*
 * Binds a share dialog layout that has no variables. The constructor finds eight child views and
 * the root RelativeLayout by slot index, passes the children to the parent class, and tags the
 * root view with this binding. Since nothing is bound, executeBindings only clears mDirtyFlags,
 * hasPendingBindings reports whether that has happened yet, and invalidateAll sets the flag again
 * and asks for a rebind. Every read and write of mDirtyFlags synchronizes on the instance.
 */
package com.alberio.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.alberio.common.R;

public class CommonShareDialogLayoutBindingImpl extends CommonShareDialogLayoutBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array built by mapBindings. Slot 0 is kept for the
        // root, so the slots run from 1 to 8 and the array size passed below is 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_share, 1);
        sViewsWithIds.put(R.id.tv_cancel, 2);
        sViewsWithIds.put(R.id.ll_save, 3);
        sViewsWithIds.put(R.id.tv_save, 4);
        sViewsWithIds.put(R.id.ll_poster, 5);
        sViewsWithIds.put(R.id.tv_poster, 6);
        sViewsWithIds.put(R.id.tv_wechat, 7);
        sViewsWithIds.put(R.id.tv_wx_moments, 8);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout2;

    public CommonShareDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private CommonShareDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot from the table above, in the parent constructor's parameter
        // order; for example, ll_poster is slot 5 and goes first. Reordering either the table or
        // these arguments gives a field the wrong view or throws ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        this.rootLayout2 = (RelativeLayout) bindings[0];
        this.rootLayout2.setTag(null);
        // Stores this binding under the data binding tag on the root, which is where the library
        // looks for an existing binding of a view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // mDirtyFlags starts with all bits set, and invalidateAll() narrows it to 0x1 before the constructor
        // returns.
        invalidateAll();
    }

    // Nothing to bind, so only the dirty flags are cleared.
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction, where the flag is left at 0x1, until executeBindings
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks the binding dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted; false tells the caller the id was not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
