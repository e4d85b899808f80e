/*
 * Abstract binding base for the all-questions popup, keeping the popup container, the questions
 * RecyclerView and a title text view in final fields. The constructor takes four views after the
 * base arguments and assigns the RecyclerView parameter to questionsList and textView4 to
 * titleView.
 */
package com.alberio.component.cloud.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CloudAllQuestionsPopupLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout popupLayout;

  @NonNull
  public final RecyclerView questionsList;

  @NonNull
  public final TextView titleView;

  public CloudAllQuestionsPopupLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout popupLayout, RecyclerView recyclerView,
      TextView textView4, TextView textView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popupLayout = popupLayout;
    this.questionsList = recyclerView;
    this.titleView = textView4;
  }
}
