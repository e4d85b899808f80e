/*
 * Holds seven views (a LinearLayout and six TextViews) as non-null final fields assigned once by
 * the constructor, so callers write to them without lookups.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views its Impl maps, in the Impl's constructor order. */
public abstract class MineMyWealthTopLayoutBinding extends ViewDataBinding {
    /**
     * Being non-null, this field needs the layout to hold this view in every configuration it is
     * inflated from.
     */
    @NonNull
    public final android.widget.LinearLayout llWealthLayout;

    @NonNull
    public final android.widget.TextView tvCumulativeIncome;

    @NonNull
    public final android.widget.TextView tvCumulativeMonthlyIncome;

    @NonNull
    public final android.widget.TextView tvDate;

    @NonNull
    public final android.widget.TextView tvEstimatedDailyIncome;

    @NonNull
    public final android.widget.TextView tvEstimatedIncome;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * The six TextView parameters share a type, so only their position checks them. For example,
     * swapping tvDate and tvTitle would still cast, and each text would end up in the other's
     * view.
     */
    protected MineMyWealthTopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llWealthLayout, android.widget.TextView tvCumulativeIncome, android.widget.TextView tvCumulativeMonthlyIncome, android.widget.TextView tvDate, android.widget.TextView tvEstimatedDailyIncome, android.widget.TextView tvEstimatedIncome, android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llWealthLayout = llWealthLayout;
        this.tvCumulativeIncome = tvCumulativeIncome;
        this.tvCumulativeMonthlyIncome = tvCumulativeMonthlyIncome;
        this.tvDate = tvDate;
        this.tvEstimatedDailyIncome = tvEstimatedDailyIncome;
        this.tvEstimatedIncome = tvEstimatedIncome;
        this.tvTitle = tvTitle;
    }
}
