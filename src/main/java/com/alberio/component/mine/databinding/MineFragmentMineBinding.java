/*
 * Holds typed references to the plain views and included-layout bindings of one screen layout, so
 * callers reach them as fields instead of looking them up by id. The constructor only stores what
 * a subclass passes in. MineFragmentMineBindingImpl resolves each argument from the array that
 * mapBindings fills, and then drives the five nested bindings itself.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views its Impl maps (named after their ids), in the Impl's constructor order. */
public abstract class MineFragmentMineBinding extends ViewDataBinding {
    /**
     * This is a nested binding, not a View. Its root sits inside the avatar container, and the
     * Impl forwards invalidation, rebinding and lifecycle calls to it.
     */
    @NonNull
    public final com.alberio.component.mine.databinding.MineItemMyAvatarLayoutBinding avatarLayout;

    @NonNull
    public final android.widget.ImageView ivSetting;

    @NonNull
    public final com.alberio.component.mine.databinding.MineItemMyDailyManagementLayoutBinding dailyManagementLayout;

    @NonNull
    public final com.alberio.component.mine.databinding.MineItemMyPolicyLayoutBinding policyLayout;

    @NonNull
    public final com.alberio.component.mine.databinding.MineItemMyToolkitLayoutBinding toolkitLayout;

    @NonNull
    public final com.alberio.component.mine.databinding.MineItemMyWealthLayoutBinding myWealthLayout;

    /**
     * Each argument is stored exactly as given, so the Impl must cast the right array slot into
     * each position.
     */
    protected MineFragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount, com.alberio.component.mine.databinding.MineItemMyAvatarLayoutBinding avatarLayout, android.widget.ImageView ivSetting, com.alberio.component.mine.databinding.MineItemMyDailyManagementLayoutBinding dailyManagementLayout, com.alberio.component.mine.databinding.MineItemMyPolicyLayoutBinding policyLayout, com.alberio.component.mine.databinding.MineItemMyToolkitLayoutBinding toolkitLayout, com.alberio.component.mine.databinding.MineItemMyWealthLayoutBinding myWealthLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarLayout = avatarLayout;
        this.ivSetting = ivSetting;
        this.dailyManagementLayout = dailyManagementLayout;
        this.policyLayout = policyLayout;
        this.toolkitLayout = toolkitLayout;
        this.myWealthLayout = myWealthLayout;
    }
}
