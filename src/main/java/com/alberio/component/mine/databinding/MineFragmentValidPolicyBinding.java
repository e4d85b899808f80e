/*
 * Holds the policy filter include binding and a DslTabLayout of one layout.
 * MineFragmentValidPolicyBindingImpl fills both from its mapBindings array.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views its Impl maps (named after their ids), in the Impl's constructor order. */
public abstract class MineFragmentValidPolicyBinding extends ViewDataBinding {
    @NonNull
    public final com.alberio.component.mine.databinding.MinePolicyFilterLayoutBinding policyFilterLayout;

    /**
     * Found by id at slot 2; the binding only holds the reference.
     */
    @NonNull
    public final com.angcyo.tablayout.DslTabLayout tabLayout;

    protected MineFragmentValidPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount, com.alberio.component.mine.databinding.MinePolicyFilterLayoutBinding policyFilterLayout, com.angcyo.tablayout.DslTabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.policyFilterLayout = policyFilterLayout;
        this.tabLayout = tabLayout;
    }
}
