/*
 * Holds final references to the views of a collapsible daily study block: an ExpandLayout from the
 * com.ycbjie.expandlib library, the image beside it, two containers and seven text views. A
 * subclass supplies all eleven views through the protected constructor. The constructor passes the
 * common arguments to ViewDataBinding and assigns each field once, so the references never change
 * afterwards.
 */
package com.alberio.component.cloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CloudDailyStudyExpandLayoutBinding extends ViewDataBinding {
    /**
     * Typed as the library's ExpandLayout rather than a generic ViewGroup, so callers can reach
     * that class's own methods without a cast.
     */
    @NonNull
    public final com.ycbjie.expandlib.ExpandLayout expandLayout;
    @NonNull
    public final android.widget.ImageView ivExpand;
    @NonNull
    public final android.widget.LinearLayout llDailyStudyLayout;
    @NonNull
    public final android.widget.RelativeLayout rlStudyRecord;
    @NonNull
    public final android.widget.TextView tvDailyCourse;
    @NonNull
    public final android.widget.TextView tvOtherCourseNumber;
    @NonNull
    public final android.widget.TextView tvRightCourse;
    @NonNull
    public final android.widget.TextView tvStudyLength;
    @NonNull
    public final android.widget.TextView tvStudyLengthTitle;
    @NonNull
    public final android.widget.TextView tvStudyStatus;
    @NonNull
    public final android.widget.TextView tvStudyWay;

    /**
     * The eleven view arguments must follow the field order. The seven TextView arguments are
     * distinguished only by position, so swapping two of them binds the wrong text.
     */
    protected CloudDailyStudyExpandLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ycbjie.expandlib.ExpandLayout expandLayout
        , android.widget.ImageView ivExpand
        , android.widget.LinearLayout llDailyStudyLayout
        , android.widget.RelativeLayout rlStudyRecord
        , android.widget.TextView tvDailyCourse
        , android.widget.TextView tvOtherCourseNumber
        , android.widget.TextView tvRightCourse
        , android.widget.TextView tvStudyLength
        , android.widget.TextView tvStudyLengthTitle
        , android.widget.TextView tvStudyStatus
        , android.widget.TextView tvStudyWay
        ) {
        // Runs before the assignments, as Java requires, so the base class already holds the root
        // view.
        super(_bindingComponent, _root, _localFieldCount);
        this.expandLayout = expandLayout;
        this.ivExpand = ivExpand;
        this.llDailyStudyLayout = llDailyStudyLayout;
        this.rlStudyRecord = rlStudyRecord;
        this.tvDailyCourse = tvDailyCourse;
        this.tvOtherCourseNumber = tvOtherCourseNumber;
        this.tvRightCourse = tvRightCourse;
        this.tvStudyLength = tvStudyLength;
        this.tvStudyLengthTitle = tvStudyLengthTitle;
        this.tvStudyStatus = tvStudyStatus;
        this.tvStudyWay = tvStudyWay;
    }
}
