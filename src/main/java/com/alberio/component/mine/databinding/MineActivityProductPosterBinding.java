/*
 * Keeps typed handles on nine views of the product poster layout: a LinearLayout container, three
 * image views and five text views. A subclass locates them and calls the protected constructor.
 * That constructor hands the component, root and field count to ViewDataBinding before storing
 * each view in its final field.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** The views of layout mine_activity_product_poster that the screen reaches. */
public abstract class MineActivityProductPosterBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llContentView;

    @NonNull
    public final android.widget.ImageView ivPoster;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvDesc;

    @NonNull
    public final android.widget.ImageView ivAvatar;

    @NonNull
    public final android.widget.TextView tvUsername;

    @NonNull
    public final android.widget.TextView tvTelephone;

    @NonNull
    public final android.widget.ImageView ivQrCode;

    @NonNull
    public final android.widget.TextView tvShare;

    /**
     * Order matters: the subclass passes views by position, and a mix-up between same-typed views
     * would compile yet bind the wrong one.
     */
    protected MineActivityProductPosterBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llContentView, android.widget.ImageView ivPoster, android.widget.TextView tvTitle, android.widget.TextView tvDesc, android.widget.ImageView ivAvatar, android.widget.TextView tvUsername, android.widget.TextView tvTelephone, android.widget.ImageView ivQrCode, android.widget.TextView tvShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContentView = llContentView;
        this.ivPoster = ivPoster;
        this.tvTitle = tvTitle;
        this.tvDesc = tvDesc;
        this.ivAvatar = ivAvatar;
        this.tvUsername = tvUsername;
        this.tvTelephone = tvTelephone;
        this.ivQrCode = ivQrCode;
        this.tvShare = tvShare;
    }
}
