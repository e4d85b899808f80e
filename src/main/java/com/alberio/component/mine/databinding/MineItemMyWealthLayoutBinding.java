/*
 * Holds eight views (two ImageViews, a LinearLayout and five TextViews) as non-null final fields
 * set once in the constructor, giving callers typed access without view lookups.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views its Impl maps, in the Impl's constructor order. */
public abstract class MineItemMyWealthLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivVisible;

    @NonNull
    public final android.widget.ImageView ivWealth;

    /**
     * This field is typed as LinearLayout, so the view with this id must be a LinearLayout, or the
     * subclass's cast fails.
     */
    @NonNull
    public final android.widget.LinearLayout llWealthLayout;

    @NonNull
    public final android.widget.TextView tvCumulativeIncome;

    @NonNull
    public final android.widget.TextView tvCumulativeMonthlyIncome;

    @NonNull
    public final android.widget.TextView tvEstimatedDailyIncome;

    @NonNull
    public final android.widget.TextView tvEstimatedIncome;

    @NonNull
    public final android.widget.TextView tvWealthQuestion;

    /**
     * Argument order must match the subclass's casts. The two ImageViews, and likewise the five
     * TextViews, can be reordered among themselves without a cast error, which would only misplace
     * views.
     */
    protected MineItemMyWealthLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivVisible, android.widget.ImageView ivWealth, android.widget.LinearLayout llWealthLayout, android.widget.TextView tvCumulativeIncome, android.widget.TextView tvCumulativeMonthlyIncome, android.widget.TextView tvEstimatedDailyIncome, android.widget.TextView tvEstimatedIncome, android.widget.TextView tvWealthQuestion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivVisible = ivVisible;
        this.ivWealth = ivWealth;
        this.llWealthLayout = llWealthLayout;
        this.tvCumulativeIncome = tvCumulativeIncome;
        this.tvCumulativeMonthlyIncome = tvCumulativeMonthlyIncome;
        this.tvEstimatedDailyIncome = tvEstimatedDailyIncome;
        this.tvEstimatedIncome = tvEstimatedIncome;
        this.tvWealthQuestion = tvWealthQuestion;
    }
}
