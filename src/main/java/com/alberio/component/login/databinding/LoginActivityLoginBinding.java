/*
 * Gives the login screen final references to its fifteen views, and has a protected field for a
 * nullable LoginActivity.EventListener. Subclasses must implement setEventListener, while
 * getEventListener reads that field back. The public constructor forwards the shared arguments to
 * ViewDataBinding and stores each view once; it leaves the listener untouched.
 */
package com.alberio.component.login.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alberio.component.login.ui.LoginActivity;
import com.alberio.component.login.views.PasswordView;
import com.angcyo.tablayout.DslTabLayout;

public abstract class LoginActivityLoginBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ConstraintLayout rootLayout;

    /** the logo: seven quick taps open the environment switch */
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout llPassword;

    @NonNull
    public final Button login;

    @NonNull
    public final PasswordView passwordView;

    @NonNull
    public final DslTabLayout tabLayout;

    /** "get code" */
    @NonNull
    public final TextView tvCode;

    /** "forgot password" */
    @NonNull
    public final TextView tvFindPwd;

    @NonNull
    public final TextView tvLoginTitle;

    /** the privacy policy link */
    @NonNull
    public final TextView textFourth;

    /** the register link */
    @NonNull
    public final TextView textFifth;

    @NonNull
    public final TextView tvRegisterTag;

    /** the user agreement link */
    @NonNull
    public final TextView textSixth;

    /** the phone number or account field */
    @NonNull
    public final PasswordView passwordViewConfirm;

    /**
     * The constructor does not set this field, so it stays null and getEventListener returns null
     * until something assigns it.
     */
    @Nullable
    protected LoginActivity.EventListener mEventListener;

    /**
     * Fifteen views follow the three ViewDataBinding arguments, in field order. The two
     * PasswordView and seven TextView arguments are told apart only by position.
     */
    public LoginActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox,
            ConstraintLayout rootLayout, ImageView imageView, LinearLayout llPassword, Button login, PasswordView passwordView,
            DslTabLayout tabLayout, TextView tvCode, TextView tvFindPwd, TextView tvLoginTitle, TextView textFourth,
            TextView textFifth, TextView tvRegisterTag, TextView textSixth, PasswordView passwordViewConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.llPassword = llPassword;
        this.login = login;
        this.passwordView = passwordView;
        this.tabLayout = tabLayout;
        this.tvCode = tvCode;
        this.tvFindPwd = tvFindPwd;
        this.tvLoginTitle = tvLoginTitle;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.tvRegisterTag = tvRegisterTag;
        this.textSixth = textSixth;
        this.passwordViewConfirm = passwordViewConfirm;
    }

    /**
     * Abstract, so how the listener is stored and what happens after it changes is left to each
     * subclass.
     */
    public abstract void setEventListener(@Nullable LoginActivity.EventListener eventListener);

    @Nullable
    public LoginActivity.EventListener getEventListener() {
        return mEventListener;
    }
}
