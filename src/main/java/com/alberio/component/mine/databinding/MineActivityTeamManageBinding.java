package com.alberio.component.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;

/**
 * View holder for the team-management layout. Both the tab strip and the pager are non-null after
 * the impl's constructor runs.
 */
public abstract class MineActivityTeamManageBinding extends ViewDataBinding {
  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public MineActivityTeamManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DslTabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
