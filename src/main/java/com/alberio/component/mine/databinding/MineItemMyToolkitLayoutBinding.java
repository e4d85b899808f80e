/*
 * Holds final references to a toolkit item's root LinearLayout and four TextViews. The protected
 * constructor sets them once, after passing the binding component, the root view and the
 * observed-field count on to ViewDataBinding.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views its Impl maps (named after their ids), in the Impl's constructor order. */
public abstract class MineItemMyToolkitLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final android.widget.TextView tvJobNumber;

    @NonNull
    public final android.widget.TextView tvOrganization;

    @NonNull
    public final android.widget.TextView tvPoster;

    @NonNull
    public final android.widget.TextView tvQuickCheck;

    /**
     * The Impl passes slot 4 as tvPoster and slot 3 as tvQuickCheck, so the parameter order here
     * must match its super call. Swapping two TextView parameters would still compile and cast,
     * but would bind the wrong view.
     */
    protected MineItemMyToolkitLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout rootLayout, android.widget.TextView tvJobNumber, android.widget.TextView tvOrganization, android.widget.TextView tvPoster, android.widget.TextView tvQuickCheck) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tvJobNumber = tvJobNumber;
        this.tvOrganization = tvOrganization;
        this.tvPoster = tvPoster;
        this.tvQuickCheck = tvQuickCheck;
    }
}
