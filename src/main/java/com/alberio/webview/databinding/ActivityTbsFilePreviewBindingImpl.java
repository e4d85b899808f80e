/*
 * Builds the binding by mapping the inflated layout into two slots: the root LinearLayout at 0 and
 * the reader container at 1. A dirty flag is the only state; invalidateAll sets it and
 * executeBindings clears it, since the layout has no expressions.
 */
package com.alberio.webview.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.alberio.webview.R;

/** activity_tbs_file_preview.xml has no bound expressions: the binding only looks up its views. */
public class ActivityTbsFilePreviewBindingImpl extends ActivityTbsFilePreviewBinding {

    /** View ids take slots 1 and up; slot 0 is the root layout. */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reader_container, 1);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * -1 sets every bit, so the binding counts as pending from the start.
     */
    private long mDirtyFlags = -1L;

    public ActivityTbsFilePreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root plus reader_container; null means there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivityTbsFilePreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts rely on the layout's root being a LinearLayout and reader_container being a
        // RelativeLayout; a different type in the XML fails here with a ClassCastException.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag leaves the binding reachable from
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked so that invalidation and executeBindings do not race on the flag; requestRebind
        // schedules the next executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
