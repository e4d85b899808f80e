/*
 * Exposes the three id'd views of activity_common_web_view.xml, two LinearLayouts and a TextView,
 * as final fields. The subclass fills them, in constructor order, from slots 1 to 3 of its mapped
 * views.
 */
package com.alberio.webview.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views of activity_common_web_view.xml that the screen uses. */
public abstract class ActivityCommonWebViewBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llStudyTime;

    @NonNull
    public final TextView tvStudyTime;

    @NonNull
    public final LinearLayout webContainer;

    /**
     * The argument order must match the subclass's casts. Swapping the two LinearLayouts would
     * still compile but would bind the wrong views.
     */
    public ActivityCommonWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llStudyTime, TextView tvStudyTime, LinearLayout webContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llStudyTime = llStudyTime;
        this.tvStudyTime = tvStudyTime;
        this.webContainer = webContainer;
    }
}
