package com.alberio.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alberio.common.R;

public class ActivityCommonFilePreviewBindingImpl extends ActivityCommonFilePreviewBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root layout, so ids start
     * at 1.
     */
    @Nullable
    public static final SparseIntArray filePreviewViewIds;

    static {
        filePreviewViewIds = new SparseIntArray();
        filePreviewViewIds.put(R.id.iv_file, 1);
        filePreviewViewIds.put(R.id.tv_file_name, 2);
        filePreviewViewIds.put(R.id.btn_download, 3);
    }


    /**
     * Starts at -1 so every bit is set and the binding reads dirty until invalidateAll() narrows the flags to
     * bit 0.
     */
    public long filePreviewDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    // Clears the dirty flags; this layout has no bound expressions.
    @Override
    public void executeBindings() {
        synchronized (this) {
            filePreviewDirtyFlags = 0L;
        }
    }

    // Marks the whole layout dirty.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            filePreviewDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Reports whether any dirty flag is set.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (filePreviewDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public ActivityCommonFilePreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is one more than the highest slot, 3: the root plus three views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, filePreviewViewIds));
    }

    private ActivityCommonFilePreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order, so btnDownload from slot
        // 3 comes first.
        super(bindingComponent, root, 0, (Button) bindings[3], (ImageView) bindings[1]
                , (TextView) bindings[2]);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Tags the root with this binding before invalidateAll() runs.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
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
