// Stand-in for XUtil's ImageUtils (not served here): only the members this app calls.
package com.xuexiang.xutil.display;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * Draws the view as it is laid out now into a new bitmap (on white when it has no background);
     * null for a null view or one with no size.
     */
    public static Bitmap view2Bitmap(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (view.getBackground() == null) {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }
}
