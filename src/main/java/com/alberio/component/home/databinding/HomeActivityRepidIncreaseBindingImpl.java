/*
 * Maps a twelve-slot view array into the base binding. Slot 0 is the root LinearLayout and slots 1
 * to 11 come from the id list. The private constructor hands them to the base in its parameter
 * order rather than slot order. Nothing from data is applied to the views, so the dirty flag only
 * signals that a rebind was requested, and executeBindings clears it.
 */
package com.alberio.component.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.alberio.component.home.R;

public class HomeActivityRepidIncreaseBindingImpl extends HomeActivityRepidIncreaseBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_invite_view, 1);
        sViewsWithIds.put(R.id.rl_code_view, 2);
        sViewsWithIds.put(R.id.ll_company, 3);
        sViewsWithIds.put(R.id.iv_partner_logo, 4);
        sViewsWithIds.put(R.id.tv_partner_name, 5);
        sViewsWithIds.put(R.id.dash_line, 6);
        sViewsWithIds.put(R.id.rl_inviter, 7);
        sViewsWithIds.put(R.id.iv_head_portrait, 8);
        sViewsWithIds.put(R.id.tv_username, 9);
        sViewsWithIds.put(R.id.iv_invite_code, 10);
        // Eleven ids take slots 1 to 11 in listing order; adding the root slot gives the 12 passed
        // to mapBindings.
        sViewsWithIds.put(R.id.tv_long_click, 11);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public HomeActivityRepidIncreaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private HomeActivityRepidIncreaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[6]
            , (ImageView) bindings[8]
            , (ImageView) bindings[10]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[1]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves the dirty flag at 1, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        // Resets under the same lock that invalidateAll and hasPendingBindings use, so a
        // concurrent check sees either the old flag or zero.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
