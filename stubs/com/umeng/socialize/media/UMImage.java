// Stand-in for the UMeng share SDK (not served): only the members this app calls.
package com.umeng.socialize.media;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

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

    /**
     * Puts the image into a share intent: a URL as text, a file or bitmap (written to the cache
     * folder first) as a stream.
     */
    public void fill(Context context, Intent intent) {
        intent.setType("image/*");
        if (source instanceof String) {
            intent.putExtra(Intent.EXTRA_TEXT, (String) source);
        } else if (source instanceof File) {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile((File) source));
        } else if (source instanceof Bitmap) {
            File file = new File(context.getCacheDir(), "share_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                ((Bitmap) source).compress(Bitmap.CompressFormat.PNG, 100, out);
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            } catch (IOException e) {
                intent.putExtra(Intent.EXTRA_TEXT, e.getMessage());
            }
        }
    }
}
