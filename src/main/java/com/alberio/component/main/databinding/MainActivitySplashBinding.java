/*
 * Abstract binding with no view fields; it only forwards the component, root and observed-field
 * count to ViewDataBinding.
 */
package com.alberio.component.main.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MainActivitySplashBinding extends ViewDataBinding {

    public MainActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
