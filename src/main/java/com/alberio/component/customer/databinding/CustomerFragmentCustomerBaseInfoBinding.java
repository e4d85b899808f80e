/*
 * Holds the binding of an included details form and the RelativeLayout parent around it. When the
 * included binding is present, it is linked to this one.
 */
package com.alberio.component.customer.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CustomerFragmentCustomerBaseInfoBinding extends ViewDataBinding {
    @NonNull
    public final CustomerEditInfoCommonLayoutBinding infoCommonLayout;
    @NonNull
    public final RelativeLayout rlParent;

    /**
     * A null commonLayout is still stored but is skipped for registration, so construction goes
     * ahead when the include is absent.
     */
    public CustomerFragmentCustomerBaseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomerEditInfoCommonLayoutBinding commonLayout, RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoCommonLayout = commonLayout;
        // register this binding as the container of the included layout
        if (commonLayout != null) {
            setContainedBinding(commonLayout);
        }
        this.rlParent = rootLayout;
    }

}
