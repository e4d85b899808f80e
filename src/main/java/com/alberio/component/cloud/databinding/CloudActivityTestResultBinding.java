/*
 * Gives the test result screen final references to its nine views, from its CoordinatorLayout and
 * ConstraintLayout down to its list and text views. A subclass creates it through the protected
 * constructor, which passes the shared arguments to ViewDataBinding and then stores each view
 * once.
 */
package com.alberio.component.cloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CloudActivityTestResultBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clContent;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    @NonNull
    public final android.widget.ImageView ivBg;
    @NonNull
    public final android.widget.ImageView ivResult;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @NonNull
    public final android.widget.TextView tvConfirm;
    @NonNull
    public final android.widget.TextView tvQuestion;
    @NonNull
    public final android.widget.TextView tvTestScore;
    @NonNull
    public final android.widget.TextView tvTotalScore;

    /**
     * The nine view arguments follow the three that ViewDataBinding needs and must match the field
     * order. The four TextView arguments are told apart only by their position.
     */
    protected CloudActivityTestResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clContent
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
        , android.widget.ImageView ivBg
        , android.widget.ImageView ivResult
        , androidx.recyclerview.widget.RecyclerView rvList
        , android.widget.TextView tvConfirm
        , android.widget.TextView tvQuestion
        , android.widget.TextView tvTestScore
        , android.widget.TextView tvTotalScore
        ) {
        // This must run first, so the base class holds the root view before the child views are
        // recorded.
        super(_bindingComponent, _root, _localFieldCount);
        this.clContent = clContent;
        this.coordinator = coordinator;
        this.ivBg = ivBg;
        this.ivResult = ivResult;
        this.rvList = rvList;
        this.tvConfirm = tvConfirm;
        this.tvQuestion = tvQuestion;
        this.tvTestScore = tvTestScore;
        this.tvTotalScore = tvTotalScore;
    }
}
