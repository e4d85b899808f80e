/*
 * Lets the greeting card detail screen set its seven views directly through final fields instead
 * of finding them by id. A subclass passes the root and the views to the protected constructor,
 * which forwards the shared arguments to ViewDataBinding and then stores each view once.
 */
package com.alberio.component.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The greeting-card detail layout: poster, the user's avatar, name, label, telephone, QR code and
 * the blessing text.
 */
public abstract class HomeActivityGreetingCardDetailBinding extends ViewDataBinding {
  /**
   * The only field whose type comes from a library rather than the platform: RoundedImageView from
   * the makeramen library.
   */
  @NonNull
  public final RoundedImageView ivPoster;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvCardContent;

  @NonNull
  public final TextView tvTelephone;

  @NonNull
  public final TextView tvUserLabel;

  @NonNull
  public final TextView tvUsername;

  /**
   * The seven views are told apart only by position, two ImageViews and four TextViews among them,
   * so the argument order must match the field order.
   */
  protected HomeActivityGreetingCardDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView ivPoster, ImageView ivQrCode, ImageView ivAvatar,
      TextView tvCardContent, TextView tvTelephone, TextView tvUserLabel, TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPoster = ivPoster;
    this.ivQrCode = ivQrCode;
    this.ivAvatar = ivAvatar;
    this.tvCardContent = tvCardContent;
    this.tvTelephone = tvTelephone;
    this.tvUserLabel = tvUserLabel;
    this.tvUsername = tvUsername;
  }
}
