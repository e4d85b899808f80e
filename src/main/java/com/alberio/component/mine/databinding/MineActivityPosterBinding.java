/*
 * Holds typed references to the poster screen's DslTabLayout and two text views. The protected
 * constructor lets ViewDataBinding record the component, root and field count, then stores the
 * three views a subclass passes in.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** The views of layout mine_activity_poster that the screen reaches. */
public abstract class MineActivityPosterBinding extends ViewDataBinding {
    @NonNull
    public final com.angcyo.tablayout.DslTabLayout tabLayout;

    @NonNull
    public final android.widget.TextView tvChoosePoster;

    @NonNull
    public final android.widget.TextView tvNext;

    /**
     * The views must arrive in the order the subclass maps them: tab layout first, then the two
     * text views.
     */
    protected MineActivityPosterBinding(Object _bindingComponent, View _root, int _localFieldCount, com.angcyo.tablayout.DslTabLayout tabLayout, android.widget.TextView tvChoosePoster, android.widget.TextView tvNext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.tvChoosePoster = tvChoosePoster;
        this.tvNext = tvNext;
    }
}
