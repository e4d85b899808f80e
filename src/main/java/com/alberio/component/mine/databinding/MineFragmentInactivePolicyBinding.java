/*
 * Exposes a tab layout view and the binding of an included filter layout. The included part is a
 * whole binding, so its own views are reached through policyFilterLayout.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** The views of layout mine_fragment_inactive_policy that the screen reaches. */
public abstract class MineFragmentInactivePolicyBinding extends ViewDataBinding {
    @NonNull
    public final com.angcyo.tablayout.DslTabLayout tabLayout;

    /**
     * This is a child binding, not a view; the subclass ties it to this binding with
     * setContainedBinding.
     */
    @NonNull
    public final com.alberio.component.mine.databinding.MinePolicyFilterLayoutBinding policyFilterLayout;

    protected MineFragmentInactivePolicyBinding(Object _bindingComponent, View _root, int _localFieldCount, com.angcyo.tablayout.DslTabLayout tabLayout, com.alberio.component.mine.databinding.MinePolicyFilterLayoutBinding policyFilterLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.policyFilterLayout = policyFilterLayout;
    }
}
