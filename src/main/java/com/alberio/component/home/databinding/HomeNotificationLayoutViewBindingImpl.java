/*
 * Binds the notification layout. mapBindings walks the root with five id-to-slot entries, and the
 * constructor casts the six slots into the base constructor's parameters, tags the root with this
 * binding, then calls invalidateAll() to mark it dirty. There are no variables or observed fields.
 * The dirty flag is set by invalidateAll(), read by hasPendingBindings() and cleared by
 * executeBindings(), each under the instance lock.
 */
package com.alberio.component.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.alberio.component.home.R;
import com.alberio.component.home.views.XMarqueeView;
import com.alberio.component.home.views.marquee.AutoScrollRecyclerView;

public class HomeNotificationLayoutViewBindingImpl extends HomeNotificationLayoutViewBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These ids take slots 1 to 5 and the root takes slot 0, which gives the count of 6 passed
        // to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_message_title, 1);
        sViewsWithIds.put(R.id.iv_notification_image, 2);
        sViewsWithIds.put(R.id.tv_notification_more, 3);
        sViewsWithIds.put(R.id.rv_notification, 4);
        sViewsWithIds.put(R.id.notification_marquee_view, 5);
    }

    public HomeNotificationLayoutViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private HomeNotificationLayoutViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must fit the parameter in its position. Slot 2 holds the ImageView and goes
        // first, while slot 0, the FrameLayout root, goes second. A mismatched index fails its
        // cast at construction when the view types differ.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[0]
            , (XMarqueeView) bindings[5]
            , (RelativeLayout) bindings[1]
            , (AutoScrollRecyclerView) bindings[4]
            , (TextView) bindings[3]
            );
        this.frameLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
