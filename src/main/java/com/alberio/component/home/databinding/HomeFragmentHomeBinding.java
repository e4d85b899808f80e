/*
 * Base binding for a layout with scrolling, refresh, banner, list and title views plus four child
 * bindings for included sections. The constructor stores each reference once and registers every
 * child binding with this one. The subclass then passes invalidation, pending checks, lifecycle
 * owner and execution down to those children.
 */
package com.alberio.component.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alberio.base.views.CommonTitleBar;
import com.github.nukc.stateview.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class HomeFragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final HomeHotProductLayoutViewBinding hotProductLayout;

  @NonNull
  public final HomeNewProductsLayoutViewBinding newProductsLayout;

  @NonNull
  public final HomeNotificationLayoutViewBinding notificationLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView sortRecyclerView;

  @NonNull
  public final HomeStudyRecommendationLayoutViewBinding studyRecommendationLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView noMoreDataText;

  /**
   * Parameters match the subclass's slot casts, for example banner from slot 8 and the hot product
   * binding from slot 3, so both sides must change together.
   */
  public HomeFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, HomeHotProductLayoutViewBinding hotProductLayout,
      HomeNewProductsLayoutViewBinding newProductsLayout,
      HomeNotificationLayoutViewBinding notificationLayout, SmartRefreshLayout refreshLayout,
      NestedScrollView scrollView, RecyclerView sortRecyclerView, StateView stateView,
      HomeStudyRecommendationLayoutViewBinding studyRecommendationLayout, CommonTitleBar titleBar,
      TextView noMoreDataText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.hotProductLayout = hotProductLayout;
    // setContainedBinding makes this binding the included one's container, so a rebind the child
    // requests is routed through this parent rather than scheduled on its own.
    setContainedBinding(this.hotProductLayout);
    this.newProductsLayout = newProductsLayout;
    setContainedBinding(this.newProductsLayout);
    this.notificationLayout = notificationLayout;
    setContainedBinding(this.notificationLayout);
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.sortRecyclerView = sortRecyclerView;
    this.studyRecommendationLayout = studyRecommendationLayout;
    // Each of the four included bindings gets the same registration right after its field is set;
    // a new include needs both lines.
    setContainedBinding(this.studyRecommendationLayout);
    this.titleBar = titleBar;
    this.noMoreDataText = noMoreDataText;
  }
}
