/*
 * Abstract base binding for a share dialog: a subclass passes the dialog's rows and text views,
 * and of these the llRoot row and tvTitle text are kept, as rootLayout and titleText.
 */
package com.alberio.common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CommonShareDialogLayoutBinding extends ViewDataBinding {


    /**
     * Arguments are taken by position, so llRoot must come first and tvTitle fifth.
     */
    public CommonShareDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llRoot, LinearLayout llSubTitle, LinearLayout llTitle, TextView tvSubTitle, TextView tvTitle, TextView txtContent, TextView txtSure, TextView txtWarning) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = llRoot;
        this.titleText = tvTitle;
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleText;
}
