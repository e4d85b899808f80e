/*
 * Abstract binding base for the knowledge station layout that holds its DslTabLayout in a final
 * field, assigned once from the view the subclass maps and passes in.
 */
package com.alberio.component.cloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.angcyo.tablayout.DslTabLayout;

public abstract class CloudActivityKnowledgeStationBinding extends ViewDataBinding {
  @NonNull
  public final DslTabLayout tabLayout;

  public CloudActivityKnowledgeStationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DslTabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
  }
}
