/*
 * Exposes the notification layout's frame layout, auto-scrolling list and "more" text view as
 * final, non-null fields. They are set once in the constructor, after ViewDataBinding receives the
 * binding component, root view and local field count. The constructor's parameter order fixes
 * which mapped view a subclass passes in each position.
 */
package com.alberio.component.home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.alberio.component.home.views.XMarqueeView;
import com.alberio.component.home.views.marquee.AutoScrollRecyclerView;

public abstract class HomeNotificationLayoutViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AutoScrollRecyclerView rvNotification;

  @NonNull
  public final TextView tvNotificationMore;

  public HomeNotificationLayoutViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivNotificationImage, FrameLayout frameLayout,
      XMarqueeView notificationMarqueeView, RelativeLayout rlMessageTitle,
      AutoScrollRecyclerView rvNotification, TextView tvNotificationMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.rvNotification = rvNotification;
    this.tvNotificationMore = tvNotificationMore;
  }

}
