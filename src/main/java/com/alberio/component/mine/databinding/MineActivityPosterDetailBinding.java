/*
 * Exposes ten views of the poster detail layout as final typed fields: a RelativeLayout container,
 * three image views, five text views and one edit field. A subclass finds the views and calls the
 * protected constructor. That constructor first lets ViewDataBinding record the component, root
 * and observable-field count, then stores each argument in the field of the same name.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** The views of layout mine_activity_poster_detail that the screen reaches. */
public abstract class MineActivityPosterDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout rlPosterView;

    @NonNull
    public final android.widget.ImageView imgPoster;

    @NonNull
    public final android.widget.ImageView imgAvatar;

    @NonNull
    public final android.widget.TextView tvUsername;

    @NonNull
    public final android.widget.TextView tvUserLabel;

    @NonNull
    public final android.widget.TextView tvTelephone;

    @NonNull
    public final android.widget.ImageView imgQrCode;

    @NonNull
    public final android.widget.EditText edtBlessing;

    @NonNull
    public final android.widget.TextView tvLeftButton;

    @NonNull
    public final android.widget.TextView tvRightButton;

    /**
     * Arguments are positional, so the subclass must pass them in this exact order; swapping two
     * views of the same type would compile and quietly bind the wrong view.
     */
    protected MineActivityPosterDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout rlPosterView, android.widget.ImageView imgPoster, android.widget.ImageView imgAvatar, android.widget.TextView tvUsername, android.widget.TextView tvUserLabel, android.widget.TextView tvTelephone, android.widget.ImageView imgQrCode, android.widget.EditText edtBlessing, android.widget.TextView tvLeftButton, android.widget.TextView tvRightButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlPosterView = rlPosterView;
        this.imgPoster = imgPoster;
        this.imgAvatar = imgAvatar;
        this.tvUsername = tvUsername;
        this.tvUserLabel = tvUserLabel;
        this.tvTelephone = tvTelephone;
        this.imgQrCode = imgQrCode;
        this.edtBlessing = edtBlessing;
        this.tvLeftButton = tvLeftButton;
        this.tvRightButton = tvRightButton;
    }
}
