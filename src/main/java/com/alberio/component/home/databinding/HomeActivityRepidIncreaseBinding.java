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
  public final ImageView headPortraitImage;

  @NonNull
  public final ImageView inviteCodeImage;

  @NonNull
  public final ImageView partnerLogoImage;

  @NonNull
  public final LinearLayout inviteLayout;

  @NonNull
  public final TextView partnerNameText;

  @NonNull
  public final TextView usernameText;

  /**
   * Eleven views arrive in the order the subclass casts them, and six are kept as fields. Because
   * the order is positional, adding a view means changing the parameter list and the casts
   * together.
   */
  public HomeActivityRepidIncreaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dashLine, ImageView headPortraitImage, ImageView inviteCodeImage,
      ImageView partnerLogoImage, LinearLayout companyLayout, LinearLayout inviteLayout,
      RelativeLayout codeViewLayout, RelativeLayout inviterLayout, TextView longClickText,
      TextView partnerNameText, TextView usernameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headPortraitImage = headPortraitImage;
    this.inviteCodeImage = inviteCodeImage;
    this.partnerLogoImage = partnerLogoImage;
    this.inviteLayout = inviteLayout;
    this.partnerNameText = partnerNameText;
    this.usernameText = usernameText;
  }
}
