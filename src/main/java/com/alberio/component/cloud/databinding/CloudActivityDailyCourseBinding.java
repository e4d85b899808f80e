/*
 * Abstract binding base for the daily course layout that keeps its DslTabLayout in a final field,
 * set once from the view the subclass passes to the constructor.
 */
package com.alberio.component.cloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.angcyo.tablayout.DslTabLayout;

public abstract class CloudActivityDailyCourseBinding extends ViewDataBinding {
  @NonNull
  public final DslTabLayout tabLayout;

  public CloudActivityDailyCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DslTabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
  }
}
