/*
 * Gives screen code direct typed access to six views of the plan manage layout: a search edit
 * field, the custom SwitchDateView, a divider, a bottom bar, a select-all check box and a delete
 * label. A concrete subclass locates the views and calls the protected constructor. That
 * constructor stores them in final fields after ViewDataBinding records the component, root and
 * observable-field count.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** The views of layout mine_activity_plan_manage that the screen reaches. */
public abstract class MineActivityPlanManageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText edtSearch;

    @NonNull
    public final com.alberio.common.views.date.SwitchDateView switchDateView;

    @NonNull
    public final android.view.View dividerLine;

    @NonNull
    public final android.widget.LinearLayout llBottom;

    @NonNull
    public final android.widget.CheckBox checkAll;

    @NonNull
    public final android.widget.TextView tvDelete;

    /**
     * The order of the view arguments must match the order in which the subclass passes its
     * looked-up views.
     */
    protected MineActivityPlanManageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText edtSearch, com.alberio.common.views.date.SwitchDateView switchDateView, android.view.View dividerLine, android.widget.LinearLayout llBottom, android.widget.CheckBox checkAll, android.widget.TextView tvDelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtSearch = edtSearch;
        this.switchDateView = switchDateView;
        this.dividerLine = dividerLine;
        this.llBottom = llBottom;
        this.checkAll = checkAll;
        this.tvDelete = tvDelete;
    }
}
