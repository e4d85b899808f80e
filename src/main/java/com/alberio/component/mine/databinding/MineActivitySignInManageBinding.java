/*
 * Gives the sign-in management screen twenty-one typed, final view references, which the Impl sets
 * once through the protected constructor and which stay fixed from then on. They are a radio
 * group, three radio buttons, five linear layouts, two image views, two recycler views and eight
 * text views. Callers read and update these views directly, since no layout variables pass through
 * the binding.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views its Impl maps (named after their ids), in the Impl's constructor order. */
public abstract class MineActivitySignInManageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivLabel1;

    @NonNull
    public final android.widget.ImageView ivLabel2;

    @NonNull
    public final android.widget.LinearLayout llAttendanceNumber;

    @NonNull
    public final android.widget.LinearLayout llChecked;

    @NonNull
    public final android.widget.LinearLayout llChooseDate;

    @NonNull
    public final android.widget.LinearLayout llFilterTime;

    @NonNull
    public final android.widget.LinearLayout llNotChecked;

    /**
     * rdbOther, rdbToday and rdbWeek are RadioButtons kept as separate fields next to rdgSignIn,
     * so code can check or set one directly as well as listen on the group.
     */
    @NonNull
    public final android.widget.RadioButton rdbOther;

    @NonNull
    public final android.widget.RadioButton rdbToday;

    @NonNull
    public final android.widget.RadioButton rdbWeek;

    @NonNull
    public final android.widget.RadioGroup rdgSignIn;

    /**
     * rvCheckedIn and rvNotChecked are two separate RecyclerViews, and each needs its own adapter
     * and layout manager before it shows rows.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCheckedIn;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvNotChecked;

    @NonNull
    public final android.widget.TextView tvAttendanceNumber;

    @NonNull
    public final android.widget.TextView tvCheckedNumber;

    @NonNull
    public final android.widget.TextView tvCheckedTitle;

    @NonNull
    public final android.widget.TextView tvChooseDate;

    @NonNull
    public final android.widget.TextView tvEndDate;

    @NonNull
    public final android.widget.TextView tvNotCheckedNumber;

    @NonNull
    public final android.widget.TextView tvNotCheckedTitle;

    @NonNull
    public final android.widget.TextView tvStartDate;

    /**
     * Parameters run in alphabetical field order, and many share a type (eight TextViews, five
     * LinearLayouts), so a misplaced argument compiles and quietly binds the wrong view; the
     * Impl's casts must follow this order exactly.
     */
    protected MineActivitySignInManageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivLabel1, android.widget.ImageView ivLabel2, android.widget.LinearLayout llAttendanceNumber, android.widget.LinearLayout llChecked, android.widget.LinearLayout llChooseDate, android.widget.LinearLayout llFilterTime, android.widget.LinearLayout llNotChecked, android.widget.RadioButton rdbOther, android.widget.RadioButton rdbToday, android.widget.RadioButton rdbWeek, android.widget.RadioGroup rdgSignIn, androidx.recyclerview.widget.RecyclerView rvCheckedIn, androidx.recyclerview.widget.RecyclerView rvNotChecked, android.widget.TextView tvAttendanceNumber, android.widget.TextView tvCheckedNumber, android.widget.TextView tvCheckedTitle, android.widget.TextView tvChooseDate, android.widget.TextView tvEndDate, android.widget.TextView tvNotCheckedNumber, android.widget.TextView tvNotCheckedTitle, android.widget.TextView tvStartDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLabel1 = ivLabel1;
        this.ivLabel2 = ivLabel2;
        this.llAttendanceNumber = llAttendanceNumber;
        this.llChecked = llChecked;
        this.llChooseDate = llChooseDate;
        this.llFilterTime = llFilterTime;
        this.llNotChecked = llNotChecked;
        this.rdbOther = rdbOther;
        this.rdbToday = rdbToday;
        this.rdbWeek = rdbWeek;
        this.rdgSignIn = rdgSignIn;
        this.rvCheckedIn = rvCheckedIn;
        this.rvNotChecked = rvNotChecked;
        this.tvAttendanceNumber = tvAttendanceNumber;
        this.tvCheckedNumber = tvCheckedNumber;
        this.tvCheckedTitle = tvCheckedTitle;
        this.tvChooseDate = tvChooseDate;
        this.tvEndDate = tvEndDate;
        this.tvNotCheckedNumber = tvNotCheckedNumber;
        this.tvNotCheckedTitle = tvNotCheckedTitle;
        this.tvStartDate = tvStartDate;
    }
}
