// Stand-in for the UMeng share SDK (a share service, not served): only the members this app calls.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

/** An image to share: a bitmap, a file, a drawable resource or a URL. */
public class UMImage {
    public enum CompressStyle {
        SCALE
    }

    private CompressStyle compressStyle;

    public UMImage(Context context, Bitmap bitmap) {
    }

    public UMImage(Context context, File file) {
    }

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }

    public CompressStyle getCompressStyle() {
        return compressStyle;
    }

    public void setCompressStyle(CompressStyle compressStyle) {
        this.compressStyle = compressStyle;
    }

    public void setThumb(UMImage thumb) {
    }
}
