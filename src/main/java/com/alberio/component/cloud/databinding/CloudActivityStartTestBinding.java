package com.alberio.component.cloud.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alberio.common.views.ButtonBgUi;

/**
 * Eleven view references for the test screen, all handed in by the subclass.
 */
public abstract class CloudActivityStartTestBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RecyclerView questionListView;

  @NonNull
  public final TextView countDownView;

  @NonNull
  public final TextView indexView;

  @NonNull
  public final ButtonBgUi lastButton;

  @NonNull
  public final TextView nextView;

  @NonNull
  public final TextView pointView;

  @NonNull
  public final TextView questionView;

  @NonNull
  public final TextView questionListLabel;

  @NonNull
  public final TextView totalView;

  /**
   * lastView is stored as lastButton, a ButtonBgUi. The subclass fills it from slot 8
   * (R.id.tv_last). The eleven view parameters must keep this order.
   */
  public CloudActivityStartTestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backImage, LinearLayout bottomLayout,
      RecyclerView questionListView, TextView countDownView, TextView indexView,
      ButtonBgUi lastView, TextView nextView, TextView pointView, TextView questionView,
      TextView questionListLabel, TextView totalView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.bottomLayout = bottomLayout;
    this.questionListView = questionListView;
    this.countDownView = countDownView;
    this.indexView = indexView;
    this.lastButton = lastView;
    this.nextView = nextView;
    this.pointView = pointView;
    this.questionView = questionView;
    this.questionListLabel = questionListLabel;
    this.totalView = totalView;
  }
}
