/*
 * Abstract binding that holds six text views of one layout as public final fields. The protected
 * constructor runs the ViewDataBinding setup and then stores each view in the field of the same
 * name. A subclass therefore supplies the views already found in the inflated tree.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views its Impl maps, in the Impl's constructor order. */
public abstract class MineActivityCustomerNotificationBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvAcceptTelephone;

    @NonNull
    public final android.widget.TextView tvCertificateNumber;

    @NonNull
    public final android.widget.TextView tvChooseCity;

    @NonNull
    public final android.widget.TextView tvMainRisk;

    @NonNull
    public final android.widget.TextView tvOrderId;

    @NonNull
    public final android.widget.TextView tvSubmit;

    /**
     * Parameters follow the field order. Swapping two adjacent TextView arguments would still
     * compile but bind the wrong views.
     */
    protected MineActivityCustomerNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvAcceptTelephone, android.widget.TextView tvCertificateNumber, android.widget.TextView tvChooseCity, android.widget.TextView tvMainRisk, android.widget.TextView tvOrderId, android.widget.TextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAcceptTelephone = tvAcceptTelephone;
        this.tvCertificateNumber = tvCertificateNumber;
        this.tvChooseCity = tvChooseCity;
        this.tvMainRisk = tvMainRisk;
        this.tvOrderId = tvOrderId;
        this.tvSubmit = tvSubmit;
    }
}
