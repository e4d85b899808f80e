/*
 * Holds typed, final references to the thirteen views of the poster share screen, so callers reach
 * each view through a field instead of looking it up by id. The Impl subclass finds the views once
 * and hands them to the protected constructor, which stores each in its field; after that the
 * references never change. The base class gets only the binding component, the root view and a
 * count of observed fields.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views its Impl maps (named after their ids), in the Impl's constructor order. */
public abstract class MineActivityPosterShareBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText edtBlessing;

    /**
     * A RoundedImageView from the makeramen library, so the Impl must cast its mapped view to that
     * type rather than to a plain ImageView.
     */
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView ivCardPoster;

    @NonNull
    public final android.widget.ImageView ivHeadPortrait;

    @NonNull
    public final android.widget.ImageView ivInviteCode;

    @NonNull
    public final android.widget.LinearLayout llBottom;

    @NonNull
    public final android.widget.LinearLayout llContentView;

    @NonNull
    public final android.widget.RelativeLayout rlPosterView;

    @NonNull
    public final android.widget.TextView tvInputSize;

    @NonNull
    public final android.widget.TextView tvLeftButton;

    @NonNull
    public final android.widget.TextView tvRightButton;

    @NonNull
    public final android.widget.TextView tvTelephone;

    @NonNull
    public final android.widget.TextView tvUserLabel;

    @NonNull
    public final android.widget.TextView tvUsername;

    /**
     * Parameters follow the field names in alphabetical order, and several share a type (six
     * TextViews, two ImageViews, two LinearLayouts), so an argument passed in the wrong slot still
     * compiles and quietly binds the wrong view.
     */
    protected MineActivityPosterShareBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText edtBlessing, com.makeramen.roundedimageview.RoundedImageView ivCardPoster, android.widget.ImageView ivHeadPortrait, android.widget.ImageView ivInviteCode, android.widget.LinearLayout llBottom, android.widget.LinearLayout llContentView, android.widget.RelativeLayout rlPosterView, android.widget.TextView tvInputSize, android.widget.TextView tvLeftButton, android.widget.TextView tvRightButton, android.widget.TextView tvTelephone, android.widget.TextView tvUserLabel, android.widget.TextView tvUsername) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtBlessing = edtBlessing;
        this.ivCardPoster = ivCardPoster;
        this.ivHeadPortrait = ivHeadPortrait;
        this.ivInviteCode = ivInviteCode;
        this.llBottom = llBottom;
        this.llContentView = llContentView;
        this.rlPosterView = rlPosterView;
        this.tvInputSize = tvInputSize;
        this.tvLeftButton = tvLeftButton;
        this.tvRightButton = tvRightButton;
        this.tvTelephone = tvTelephone;
        this.tvUserLabel = tvUserLabel;
        this.tvUsername = tvUsername;
    }
}
