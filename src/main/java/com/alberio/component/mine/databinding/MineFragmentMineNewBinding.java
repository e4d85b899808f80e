/*
 * Exposes the plain views and two included-layout bindings of a screen layout as final fields for
 * fragment code. MineFragmentMineNewBindingImpl fills them from its mapBindings array. Only
 * avatarLayout and myWealthLayout are bindings; the rest are views.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views its Impl maps (named after their ids), in the Impl's constructor order. */
public abstract class MineFragmentMineNewBinding extends ViewDataBinding {
    @NonNull
    public final com.alberio.component.mine.databinding.MineItemMyAvatarLayoutBinding avatarLayout;

    /**
     * Found by id in the Impl at slot 10, as every plain view here is.
     */
    @NonNull
    public final android.widget.ImageView ivFlowSetting;

    @NonNull
    public final android.widget.ImageView ivSetting;

    @NonNull
    public final android.widget.LinearLayout llFlow;

    @NonNull
    public final com.alberio.component.mine.databinding.MineItemMyWealthLayoutBinding myWealthLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMenuList;

    /**
     * This scroll container comes from the id lookup at slot 5 and is not the root; the Impl keeps
     * the tagged containers as separate fields.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView svContent;

    @NonNull
    public final android.widget.TextView tvFlowOrg;

    /**
     * Fields are assigned once here. The Impl casts slots 3, 10, 6, 8, 4, 7, 5 and 9 into these
     * parameters, in that order.
     */
    protected MineFragmentMineNewBinding(Object _bindingComponent, View _root, int _localFieldCount, com.alberio.component.mine.databinding.MineItemMyAvatarLayoutBinding avatarLayout, android.widget.ImageView ivFlowSetting, android.widget.ImageView ivSetting, android.widget.LinearLayout llFlow, com.alberio.component.mine.databinding.MineItemMyWealthLayoutBinding myWealthLayout, androidx.recyclerview.widget.RecyclerView rvMenuList, androidx.core.widget.NestedScrollView svContent, android.widget.TextView tvFlowOrg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarLayout = avatarLayout;
        this.ivFlowSetting = ivFlowSetting;
        this.ivSetting = ivSetting;
        this.llFlow = llFlow;
        this.myWealthLayout = myWealthLayout;
        this.rvMenuList = rvMenuList;
        this.svContent = svContent;
        this.tvFlowOrg = tvFlowOrg;
    }
}
