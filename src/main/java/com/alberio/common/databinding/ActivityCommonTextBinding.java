package com.alberio.common.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCommonTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final WebView webview;

    public ActivityCommonTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvContent, TextView tvDescription, TextView tvTime, TextView tvTitle, WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.tvDescription = tvDescription;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.webview = webview;
    }
}
