/*
 * Binds a layout made of an image, four text views and a plain View inside a relative layout, with
 * no includes and no expressions. The constructor maps seven slots, passes all of them to the
 * superclass, clears the root container's tag and marks itself dirty. It is nested in both screen
 * bindings, whose invalidateAll, executeBindings and hasPendingBindings calls reach this class.
 */
package com.alberio.component.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alberio.component.mine.R;

public class MineItemMyAvatarLayoutBindingImpl extends MineItemMyAvatarLayoutBinding {

    @Nullable
    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        // The six id lookups fill slots 1 to 6; slot 0 is the tagged root.
        viewIndexMap.put(R.id.iv_avatar, 1);
        viewIndexMap.put(R.id.tv_name, 2);
        viewIndexMap.put(R.id.tv_org, 3);
        viewIndexMap.put(R.id.view_line, 4);
        viewIndexMap.put(R.id.tv_telephone, 5);
        viewIndexMap.put(R.id.tv_activate_now, 6);
    }
    /**
     * Replaced with 0x1 by invalidateAll() at the end of the constructor.
     */
    public long mDirtyFlags = -1L;

    public MineItemMyAvatarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes null for includes, and size 7 is one more than the highest id slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIndexMap));
    }
    private MineItemMyAvatarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields. The casts follow the superclass parameter order, so slot 0 is passed
        // second and slot 4, the plain View, last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[4]
            );
        // rlAvatarLayout is set by super, so its tag can only be cleared after that call.
        this.rlAvatarLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // 0x1 is bit 0, since there are no local fields.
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
