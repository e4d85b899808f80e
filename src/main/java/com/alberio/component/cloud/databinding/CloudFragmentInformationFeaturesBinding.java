/*
 * Base binding for a layout whose only kept view is a DslTabLayout, handed in by the generated
 * subclass after the superclass records the binding component, root and local field count.
 */
package com.alberio.component.cloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.angcyo.tablayout.DslTabLayout;

public abstract class CloudFragmentInformationFeaturesBinding extends ViewDataBinding {
    @NonNull
    public final DslTabLayout knowledgeTabLayout;
    public CloudFragmentInformationFeaturesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DslTabLayout knowledgeTabLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.knowledgeTabLayout = knowledgeTabLayout;
    }
}
