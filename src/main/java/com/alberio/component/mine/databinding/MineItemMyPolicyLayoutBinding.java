package com.alberio.component.mine.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the policy section; only the root layout is kept as a field.
 */
public abstract class MineItemMyPolicyLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    public MineItemMyPolicyLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout rootLayout, TextView titleText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
