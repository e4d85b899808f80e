// Stand-in for the UMeng share SDK (not served): only the members this app calls.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

/** An image to share: a bitmap, a file, a drawable resource or a URL. */
public class UMImage {
    public enum CompressStyle {
        SCALE
    }

    private final Object source;
    private CompressStyle compressStyle;
    private UMImage thumb;

    public UMImage(Context context, Bitmap bitmap) {
        this.source = bitmap;
    }

    public UMImage(Context context, File file) {
        this.source = file;
    }

    public UMImage(Context context, int resId) {
        this.source = resId;
    }

    public UMImage(Context context, String url) {
        this.source = url;
    }

    public CompressStyle getCompressStyle() {
        return compressStyle;
    }

    public void setCompressStyle(CompressStyle compressStyle) {
        this.compressStyle = compressStyle;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
