/*
 * Binds the common text layout, which has no bound data. The public constructor has
 * ViewDataBinding.mapBindings collect the root and five views into an array. The private one casts
 * each slot to its type, hands the views to the base class and tags the root, and invalidateAll()
 * then queues a rebind. With no variables or observable fields, a binding pass only resets the
 * dirty flags under the object's lock.
 */
package com.alberio.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alberio.common.R;

public class ActivityCommonTextBindingImpl extends ActivityCommonTextBinding {

    @Nullable
    public static final SparseIntArray commonTextViewIds;

    static {
        // Gives each view id its slot in the bindings array; slot 0 has no entry because it holds
        // the root layout.
        commonTextViewIds = new SparseIntArray();
        commonTextViewIds.put(R.id.tv_title, 1);
        commonTextViewIds.put(R.id.tv_description, 2);
        commonTextViewIds.put(R.id.tv_time, 3);
        commonTextViewIds.put(R.id.tv_content, 4);
        commonTextViewIds.put(R.id.webview, 5);
    }

    /**
     * Starts at -1 so every bit is set and the binding reads dirty before invalidateAll() narrows the flags.
     */
    public long commonTextDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    // Clears the dirty flags; this layout has no bound expressions.
    @Override
    public void executeBindings() {
        synchronized (this) {
            commonTextDirtyFlags = 0L;
        }
    }

    // Marks the whole layout dirty.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            commonTextDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Reports whether any dirty flag is set.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (commonTextDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public ActivityCommonTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0 plus the five mapped views, so R.id.webview lands at bindings[5]
        // and is cast to WebView below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, commonTextViewIds));
    }

    private ActivityCommonTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go by position, not slot order: bindings[4], the tv_content view, is passed
        // first.
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[2]
                , (TextView) bindings[3], (TextView) bindings[1], (WebView) bindings[5]);

        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag; the keyed dataBinding tag set below lives in a separate
        // slot and is not affected.
        this.rootLayout.setTag(null);

        // The root is tagged with this binding before invalidateAll() runs.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout, so any id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
