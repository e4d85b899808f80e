/*
 * Connects a layout to its binding. The public constructor gathers the root LinearLayout plus
 * seven id-listed views into an eight-slot array. The private constructor passes those seven to
 * the base in the base's own parameter order and keeps the root. Nothing is bound from data, so
 * the dirty flag only records that a rebind was asked for, and executeBindings resets it.
 */
package com.alberio.component.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.alberio.component.home.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeActivityGreetingCardDetailBindingImpl extends HomeActivityGreetingCardDetailBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_card_poster, 1);
        sViewsWithIds.put(R.id.iv_head_portrait, 2);
        sViewsWithIds.put(R.id.tv_username, 3);
        sViewsWithIds.put(R.id.tv_user_label, 4);
        sViewsWithIds.put(R.id.tv_telephone, 5);
        sViewsWithIds.put(R.id.iv_code, 6);
        // Slots 1 to 7 follow the listing order here, and slot 0 stays reserved for the root,
        // giving the array size 8 used below.
        sViewsWithIds.put(R.id.tv_card_content, 7);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public HomeActivityGreetingCardDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private HomeActivityGreetingCardDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base's order is not slot order. The RoundedImageView from iv_card_poster (slot 1)
        // comes first, then the images at slots 6 and 2, then the text views at 7, 5, 4 and 3.
        // Each cast must match the view type found in its slot.
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[1]
            , (ImageView) bindings[6]
            , (ImageView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the dirty flag to 1 and requests a rebind; until executeBindings runs,
        // hasPendingBindings reports true.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
