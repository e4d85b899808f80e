/*
 * Holds the root container and two text views of a layout that MineFragmentMineBinding nests as
 * policyLayout. The fields never change after construction.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views its Impl maps (named after their ids), in the Impl's constructor order. */
public abstract class MineItemMyPolicyLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * A plain TextView with no bound text, so code must set its content directly.
     */
    @NonNull
    public final android.widget.TextView tvAutoInsuranceOrder;

    @NonNull
    public final android.widget.TextView tvLifeInsurancePolicy;

    /**
     * Stores each argument as given, so a subclass must pass them in this order.
     */
    protected MineItemMyPolicyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout rootLayout, android.widget.TextView tvAutoInsuranceOrder, android.widget.TextView tvLifeInsurancePolicy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tvAutoInsuranceOrder = tvAutoInsuranceOrder;
        this.tvLifeInsurancePolicy = tvLifeInsurancePolicy;
    }
}
