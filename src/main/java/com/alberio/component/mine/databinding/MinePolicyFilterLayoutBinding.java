/*
 * Keeps final references to a policy filter form's order-id EditText and its start-date and
 * end-date TextViews. The protected constructor assigns them once, after ViewDataBinding is set
 * up; this class has no field for the root.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views its Impl maps (named after their ids), in the Impl's constructor order. */
public abstract class MinePolicyFilterLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText edtOrderId;

    @NonNull
    public final android.widget.TextView tvEndDate;

    @NonNull
    public final android.widget.TextView tvStartDate;

    /**
     * The Impl passes slot 3 (tv_end_date) as tvEndDate, ahead of slot 2 (tv_start_date).
     */
    protected MinePolicyFilterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText edtOrderId, android.widget.TextView tvEndDate, android.widget.TextView tvStartDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtOrderId = edtOrderId;
        this.tvEndDate = tvEndDate;
        this.tvStartDate = tvStartDate;
    }
}
