/*
 * Holds typed, final references to the views of the subject introduction screen, so code using
 * this layout reaches each view through a field instead of looking it up by id. Because the class
 * is abstract, only a subclass can create it, and it does so through the protected constructor.
 * That constructor forwards its first three arguments to ViewDataBinding and then stores each of
 * the twelve views exactly once.
 */
package com.alberio.component.cloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CloudActivitySubjectIntroductionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.LinearLayout llStudyCourse;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @NonNull
    public final android.widget.TextView tvCourseTime;
    @NonNull
    public final android.widget.TextView tvExamLength;
    @NonNull
    public final android.widget.TextView tvExamNum;
    @NonNull
    public final android.widget.TextView tvNoRecord;
    @NonNull
    public final android.widget.TextView tvQuestionNum;
    @NonNull
    public final android.widget.TextView tvScore;
    @NonNull
    public final android.widget.TextView tvStart;
    @NonNull
    public final android.widget.TextView tvStudyCourse;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Takes the views in the same order the fields are declared. Nine of them are TextViews, so
     * passing two of them in swapped positions still compiles but ties each field to the wrong
     * view.
     */
    protected CloudActivitySubjectIntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBack
        , android.widget.LinearLayout llStudyCourse
        , androidx.recyclerview.widget.RecyclerView rvList
        , android.widget.TextView tvCourseTime
        , android.widget.TextView tvExamLength
        , android.widget.TextView tvExamNum
        , android.widget.TextView tvNoRecord
        , android.widget.TextView tvQuestionNum
        , android.widget.TextView tvScore
        , android.widget.TextView tvStart
        , android.widget.TextView tvStudyCourse
        , android.widget.TextView tvTitle
        ) {
        // Java requires this call before any field is assigned. ViewDataBinding keeps the root
        // view and sets up tracking for the given number of local fields before the view
        // references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.llStudyCourse = llStudyCourse;
        this.rvList = rvList;
        this.tvCourseTime = tvCourseTime;
        this.tvExamLength = tvExamLength;
        this.tvExamNum = tvExamNum;
        this.tvNoRecord = tvNoRecord;
        this.tvQuestionNum = tvQuestionNum;
        this.tvScore = tvScore;
        this.tvStart = tvStart;
        this.tvStudyCourse = tvStudyCourse;
        this.tvTitle = tvTitle;
    }
}
