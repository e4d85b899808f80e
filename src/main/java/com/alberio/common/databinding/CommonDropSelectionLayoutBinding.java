/*
 * Abstract base binding for a drop selection layout: a subclass passes a date row and four text
 * views, and the texts are kept as public final fields under new names, popupTitle becoming
 * selectionText.
 */
package com.alberio.common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CommonDropSelectionLayoutBinding extends ViewDataBinding {


    /**
     * Assignment is by position, so the order of arguments decides which text view lands in which
     * field.
     */
    public CommonDropSelectionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout dateLayout, TextView endTime, TextView line, TextView popupTitle, TextView startTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.endTimeText = endTime;
        this.lineText = line;
        this.selectionText = popupTitle;
        this.startTimeText = startTime;
    }

    @NonNull
    public final TextView endTimeText;
    @NonNull
    public final TextView lineText;
    @NonNull
    public final TextView selectionText;
    @NonNull
    public final TextView startTimeText;
}
