/*
 * Exposes the RelativeLayout reader container of activity_tbs_file_preview.xml as a final field,
 * which the subclass sets from slot 1 of its mapped views.
 */
package com.alberio.webview.databinding;

import android.widget.RelativeLayout;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views of activity_tbs_file_preview.xml that the screen uses. */
public abstract class ActivityTbsFilePreviewBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout readerContainer;

    /**
     * The local field count is passed through to ViewDataBinding; the subclass gives 0.
     */
    public ActivityTbsFilePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout readerContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.readerContainer = readerContainer;
    }
}
