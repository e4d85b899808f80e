package com.alberio.component.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.angcyo.tablayout.DslTabLayout;

/**
 * Base for the valid policy page: a policy filter include and a tab layout. Only the include gets
 * k set to this binding.
 */
public abstract class MineFragmentValidPolicyBinding extends ViewDataBinding {
    @NonNull
    public final MinePolicyFilterLayoutBinding policyFilterLayout;

    @NonNull
    public final DslTabLayout tabLayout;

    public MineFragmentValidPolicyBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MinePolicyFilterLayoutBinding policyFilterLayout,
            DslTabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.policyFilterLayout = policyFilterLayout;
        // Sets k only when the include is present.
        if (this.policyFilterLayout != null) {
            this.policyFilterLayout.k = this;
        }
        this.tabLayout = tabLayout;
    }
}
