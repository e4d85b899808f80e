/*
 * Gives screen code typed access to eight views of the settings layout: two RelativeLayout rows, a
 * SwitchButton, four text views and a Button. The protected constructor lets ViewDataBinding
 * record the binding component, root and observable-field count, then stores each view passed in
 * by a concrete subclass in its final field.
 */
package com.alberio.component.mine.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** The views of layout mine_activity_setting that the screen reaches. */
public abstract class MineActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout rlUpdatePassword;

    @NonNull
    public final android.widget.RelativeLayout rlFinger;

    @NonNull
    public final com.suke.widget.SwitchButton fingerButton;

    @NonNull
    public final android.widget.TextView tvVersion;

    @NonNull
    public final android.widget.TextView tvCheckUpdate;

    @NonNull
    public final android.widget.Button btnQuit;

    @NonNull
    public final android.widget.TextView tvUserAgreement;

    @NonNull
    public final android.widget.TextView tvPrivacyPolicy;

    /**
     * Parameters are taken by position, so the subclass must keep this order; swapping two
     * TextViews would still compile but attach the wrong views to the fields.
     */
    protected MineActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout rlUpdatePassword, android.widget.RelativeLayout rlFinger, com.suke.widget.SwitchButton fingerButton, android.widget.TextView tvVersion, android.widget.TextView tvCheckUpdate, android.widget.Button btnQuit, android.widget.TextView tvUserAgreement, android.widget.TextView tvPrivacyPolicy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlUpdatePassword = rlUpdatePassword;
        this.rlFinger = rlFinger;
        this.fingerButton = fingerButton;
        this.tvVersion = tvVersion;
        this.tvCheckUpdate = tvCheckUpdate;
        this.btnQuit = btnQuit;
        this.tvUserAgreement = tvUserAgreement;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
    }
}
