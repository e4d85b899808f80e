/*
 * Abstract binding base for the test-taking screen, keeping eleven views of its layout in final
 * fields. These are a back image, a bottom bar and the RecyclerView, plus text views for
 * countdown, index, next, point, question, question list and total. A ButtonBgUi is stored as
 * tvLast. The subclass casts each mapped slot and passes it to the constructor, which assigns each
 * to its field in one pass.
 */
package com.alberio.component.cloud.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alberio.common.views.ButtonBgUi;

public abstract class CloudActivityStartTestBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvIndex;

  /**
   * Declared as ButtonBgUi, unlike the neighbouring TextView fields; the constructor fills it from
   * the parameter named lastView.
   */
  @NonNull
  public final ButtonBgUi tvLast;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionList;

  @NonNull
  public final TextView tvTotal;

  /**
   * lastView is stored as tvLast, a ButtonBgUi. The subclass fills it from slot 8
   * (R.id.tv_last). The eleven view parameters must keep this order.
   */
  public CloudActivityStartTestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, LinearLayout llBottom,
      RecyclerView rvList, TextView tvCountDown, TextView tvIndex,
      ButtonBgUi lastView, TextView tvNext, TextView tvPoint, TextView tvQuestion,
      TextView tvQuestionList, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llBottom = llBottom;
    this.rvList = rvList;
    this.tvCountDown = tvCountDown;
    this.tvIndex = tvIndex;
    this.tvLast = lastView;
    this.tvNext = tvNext;
    this.tvPoint = tvPoint;
    this.tvQuestion = tvQuestion;
    this.tvQuestionList = tvQuestionList;
    this.tvTotal = tvTotal;
  }
}
