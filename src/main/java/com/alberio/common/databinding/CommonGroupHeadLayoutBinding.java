/*
 * Abstract base binding for a group header row: a subclass passes the header's views, and the
 * RelativeLayout root is exposed as the public final rootLayout.
 */
package com.alberio.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CommonGroupHeadLayoutBinding extends ViewDataBinding {

    /**
     * A subclass must pass the root third, since arguments are taken by position.
     */
    public CommonGroupHeadLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, ImageView ivFold, RelativeLayout rootLayout, TextView tvGroupTitle, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    @NonNull
    public final RelativeLayout rootLayout;
}
