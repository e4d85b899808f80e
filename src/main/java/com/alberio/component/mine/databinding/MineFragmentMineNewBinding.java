package com.alberio.component.mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the newer mine layout: avatar and wealth includes, a menu list, a scroll view and a
 * flow header with its own settings icon and text. Only the two includes get k set to this
 * binding; the other views are stored as given.
 */
public abstract class MineFragmentMineNewBinding extends ViewDataBinding {
    @NonNull
    public final MineItemMyAvatarLayoutBinding avatarLayout;

    @NonNull
    public final ImageView flowSettingIcon;

    @NonNull
    public final ImageView settingIcon;

    @NonNull
    public final LinearLayout flowLayout;

    @NonNull
    public final MineItemMyWealthLayoutBinding wealthLayout;

    @NonNull
    public final RecyclerView menuList;

    @NonNull
    public final NestedScrollView contentScroll;

    @NonNull
    public final TextView flowOrgText;

    public MineFragmentMineNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MineItemMyAvatarLayoutBinding avatarLayout, ImageView flowSettingIcon,
            ImageView settingIcon, LinearLayout flowLayout,
            MineItemMyWealthLayoutBinding wealthLayout, RecyclerView menuList,
            NestedScrollView contentScroll, TextView flowOrgText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarLayout = avatarLayout;
        // Sets k only when the include is present; the wealth include below follows the same rule.
        if (this.avatarLayout != null) {
            this.avatarLayout.k = this;
        }
        this.flowSettingIcon = flowSettingIcon;
        this.settingIcon = settingIcon;
        this.flowLayout = flowLayout;
        this.wealthLayout = wealthLayout;
        if (this.wealthLayout != null) {
            this.wealthLayout.k = this;
        }
        this.menuList = menuList;
        this.contentScroll = contentScroll;
        this.flowOrgText = flowOrgText;
    }
}
