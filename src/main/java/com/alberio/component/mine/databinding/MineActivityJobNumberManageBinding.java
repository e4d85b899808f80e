/*
 * Keeps one final reference, the title LinearLayout, set once by the constructor after
 * ViewDataBinding receives the binding component, root view and local field count.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** The views of layout mine_activity_job_number_manage that the screen reaches. */
public abstract class MineActivityJobNumberManageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llTitle;

    protected MineActivityJobNumberManageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTitle = llTitle;
    }
}
