package com.alberio.component.mine.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the mine page binding. It holds the five included section bindings, and each one gets
 * its k set to this binding.
 */
public abstract class MineFragmentMineBinding extends ViewDataBinding {
    @NonNull
    public final MineItemMyAvatarLayoutBinding avatarLayout;

    @NonNull
    public final MineItemMyDailyManagementLayoutBinding dailyManagementLayout;

    @NonNull
    public final MineItemMyPolicyLayoutBinding policyLayout;

    @NonNull
    public final MineItemMyToolkitLayoutBinding toolkitLayout;

    @NonNull
    public final MineItemMyWealthLayoutBinding wealthLayout;

    public MineFragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MineItemMyAvatarLayoutBinding avatarLayout, ImageView settingIcon,
            MineItemMyDailyManagementLayoutBinding dailyManagementLayout,
            MineItemMyPolicyLayoutBinding policyLayout,
            MineItemMyToolkitLayoutBinding toolkitLayout,
            MineItemMyWealthLayoutBinding wealthLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarLayout = avatarLayout;
        // k is set only when the include is present. A null include is stored as null and skipped,
        // and the same holds for the four includes below.
        if (this.avatarLayout != null) {
            this.avatarLayout.k = this;
        }
        this.dailyManagementLayout = dailyManagementLayout;
        if (this.dailyManagementLayout != null) {
            this.dailyManagementLayout.k = this;
        }
        this.policyLayout = policyLayout;
        if (this.policyLayout != null) {
            this.policyLayout.k = this;
        }
        this.toolkitLayout = toolkitLayout;
        if (this.toolkitLayout != null) {
            this.toolkitLayout.k = this;
        }
        this.wealthLayout = wealthLayout;
        if (this.wealthLayout != null) {
            this.wealthLayout.k = this;
        }
    }
}
