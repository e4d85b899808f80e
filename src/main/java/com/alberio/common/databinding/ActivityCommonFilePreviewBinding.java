/*
 * Abstract base binding for the file preview screen: a subclass looks up the download button,
 * preview image and file name text and passes them here, where they stay in public final fields
 * for the binding's life.
 */
package com.alberio.common.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the file preview views; ivFile is stored as previewImage.
 */
public abstract class ActivityCommonFilePreviewBinding extends ViewDataBinding {


    /**
     * Views are assigned by position, so a subclass must pass the button before the image and the
     * text.
     */
    public ActivityCommonFilePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnDownload, ImageView ivFile, TextView tvFileName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDownload = btnDownload;
        this.previewImage = ivFile;
        this.tvFileName = tvFileName;
    }

    @NonNull
    public final Button btnDownload;
    @NonNull
    public final ImageView previewImage;
    @NonNull
    public final TextView tvFileName;
}
