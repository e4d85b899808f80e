/*
 * Holds seven views (an ImageView, a RelativeLayout, four TextViews and a plain View) as non-null
 * final fields that callers read directly. The constructor assigns each once, so they never change
 * after creation.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views its Impl maps, in the Impl's constructor order. */
public abstract class MineItemMyAvatarLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivAvatar;

    @NonNull
    public final android.widget.RelativeLayout rlAvatarLayout;

    @NonNull
    public final android.widget.TextView tvActivateNow;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvOrg;

    @NonNull
    public final android.widget.TextView tvTelephone;

    @NonNull
    public final android.view.View viewLine;

    /**
     * Parameter order is the contract with the subclass's casts. The four TextViews share a type,
     * so reordering them would compile and run but fill the wrong view.
     */
    protected MineItemMyAvatarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivAvatar, android.widget.RelativeLayout rlAvatarLayout, android.widget.TextView tvActivateNow, android.widget.TextView tvName, android.widget.TextView tvOrg, android.widget.TextView tvTelephone, android.view.View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.rlAvatarLayout = rlAvatarLayout;
        this.tvActivateNow = tvActivateNow;
        this.tvName = tvName;
        this.tvOrg = tvOrg;
        this.tvTelephone = tvTelephone;
        this.viewLine = viewLine;
    }
}
