/*
 * Exposes the single id'd view of its layout, a FrameLayout container, as a final field that the
 * subclass fills from the views it maps out of the inflated layout.
 */
package com.alberio.webview.databinding;

import android.widget.FrameLayout;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views of activity_common_tbs_web_view.xml that the screen uses. */
public abstract class ActivityCommonTbsWebViewBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout webViewContainer;

    /**
     * _localFieldCount goes to ViewDataBinding; the subclass passes 0, since nothing in the layout
     * is observed.
     */
    public ActivityCommonTbsWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout webViewContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webViewContainer = webViewContainer;
    }
}
