/*
 * Base binding holding the image, text and container views that code fills in for this layout.
 * Each is set once in the constructor from views the subclass maps out of the inflated tree, and
 * then stays fixed.
 */
package com.alberio.component.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HomeActivityRepidIncreaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeadPortrait;

  @NonNull
  public final ImageView ivInviteCode;

  @NonNull
  public final ImageView ivPartnerLogo;

  @NonNull
  public final LinearLayout llInviteView;

  @NonNull
  public final TextView tvPartnerName;

  @NonNull
  public final TextView tvUsername;

  /**
   * The subclass passes eleven views in this exact parameter order, reading each from a different
   * slot, so the order here and the casts there must change together.
   */
  public HomeActivityRepidIncreaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dashLine, ImageView ivHeadPortrait, ImageView ivInviteCode,
      ImageView ivPartnerLogo, LinearLayout companyLayout, LinearLayout llInviteView,
      RelativeLayout codeViewLayout, RelativeLayout inviterLayout, TextView longClickText,
      TextView tvPartnerName, TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadPortrait = ivHeadPortrait;
    this.ivInviteCode = ivInviteCode;
    this.ivPartnerLogo = ivPartnerLogo;
    this.llInviteView = llInviteView;
    this.tvPartnerName = tvPartnerName;
    this.tvUsername = tvUsername;
  }
}
