/*
 * Abstract base binding for a policy list item: a subclass passes the binding component, root,
 * local field count and the item's 26 views, and this constructor forwards the first three to
 * ViewDataBinding.
 */
package com.alberio.common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alberio.common.views.ButtonBgUi;

public abstract class CommonPolicyListItemLayoutBinding extends ViewDataBinding {



    /**
     * View parameters are in alphabetical order of their names, from llEffectiveDate to tvStatus;
     * two of them, the receipt views, are ButtonBgUi rather than TextView.
     */
    public CommonPolicyListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llEffectiveDate, LinearLayout llExpirationDate, LinearLayout llFailureReason, LinearLayout llRenewal, LinearLayout llTop, LinearLayout rlCancelOrder, LinearLayout rlCustomer, RecyclerView rvInsured, TextView tvAcceptDate, TextView tvCancelOrder, TextView tvEffectiveDate, ButtonBgUi tvElectronicReceipt, TextView tvExpirationDate, TextView tvFailureReason, TextView tvFee, TextView tvFirstFee, TextView tvGraceDate, TextView tvHolder, TextView tvIdTag, TextView tvInformCustomer, ButtonBgUi tvPaperReceipt, TextView tvPay, TextView tvPaymentDate, TextView tvPolicyId, TextView tvProductName, TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
    }


}
