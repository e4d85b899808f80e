package com.alberio.component.mine.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * View holder for the poster-share layout. The impl fills every field from the inflated layout, so
 * each field is non-null once the constructor returns.
 */
public abstract class MineActivityPosterShareBinding extends ViewDataBinding {
  @NonNull
  public final EditText blessingInput;

  @NonNull
  public final RoundedImageView cardPosterView;

  @NonNull
  public final ImageView headPortraitView;

  @NonNull
  public final ImageView inviteCodeView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout posterLayout;

  @NonNull
  public final TextView leftButtonText;

  @NonNull
  public final TextView rightButtonText;

  @NonNull
  public final TextView telephoneText;

  @NonNull
  public final TextView userLabelText;

  @NonNull
  public final TextView usernameText;

  /**
   * Argument order must match the impl's cast list. Several arguments share a type (two
   * LinearLayouts, five TextViews), so reordering only one side compiles and runs but binds the
   * wrong view.
   */
  public MineActivityPosterShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText blessingInput, RoundedImageView cardPosterView, ImageView headPortraitView,
      ImageView inviteCodeView, LinearLayout bottomLayout, LinearLayout contentLayout,
      RelativeLayout posterLayout, TextView inputSizeText, TextView leftButtonText,
      TextView rightButtonText, TextView telephoneText, TextView userLabelText,
      TextView usernameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blessingInput = blessingInput;
    this.cardPosterView = cardPosterView;
    this.headPortraitView = headPortraitView;
    this.inviteCodeView = inviteCodeView;
    this.contentLayout = contentLayout;
    this.posterLayout = posterLayout;
    this.leftButtonText = leftButtonText;
    this.rightButtonText = rightButtonText;
    this.telephoneText = telephoneText;
    this.userLabelText = userLabelText;
    this.usernameText = usernameText;
  }
}
