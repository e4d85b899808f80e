/*
 * Abstract binding base for the test record layout that declares no view fields and only forwards
 * its arguments to ViewDataBinding.
 */
package com.alberio.component.cloud.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CloudActivityTestRecordBinding extends ViewDataBinding {
  public CloudActivityTestRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
