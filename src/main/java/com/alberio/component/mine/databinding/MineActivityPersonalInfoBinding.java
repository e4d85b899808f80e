/*
 * Keeps typed references to six views of the personal info layout, so screen code can reach them
 * without looking them up by id. A concrete subclass finds the views and calls the protected
 * constructor. That constructor first lets ViewDataBinding record the binding component, the root
 * and the observable-field count, then stores each view in a final field.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** The views of layout mine_activity_personal_info that the screen reaches. */
public abstract class MineActivityPersonalInfoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout rlAvatar;

    @NonNull
    public final android.widget.ImageView ivAvatar;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvRank;

    @NonNull
    public final android.widget.TextView tvOrganization;

    @NonNull
    public final android.widget.TextView tvTelephone;

    /**
     * Arguments are positional, so the subclass must pass them in exactly this order; two
     * TextViews swapped by mistake would still compile and bind the wrong view.
     */
    protected MineActivityPersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout rlAvatar, android.widget.ImageView ivAvatar, android.widget.TextView tvName, android.widget.TextView tvRank, android.widget.TextView tvOrganization, android.widget.TextView tvTelephone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlAvatar = rlAvatar;
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
        this.tvRank = tvRank;
        this.tvOrganization = tvOrganization;
        this.tvTelephone = tvTelephone;
    }
}
