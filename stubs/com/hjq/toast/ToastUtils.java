// Stand-in for hjq Toast (ToastUtils, not served here): only the members this app calls.
package com.hjq.toast;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Shows short toasts through android.widget.Toast, from any thread. */
public final class ToastUtils {

    private static Application application;
    private static int gravity = -1;
    private static int xOffset;
    private static int yOffset;
    private static Toast current;

    private ToastUtils() {
    }

    /** Remembers the application used for every toast. Without it the current application is used. */
    public static void init(Application app) {
        application = app;
    }

    /** The gravity and offsets (px) applied to every toast shown from now on. */
    public static void setGravity(int gravity, int xOffset, int yOffset) {
        ToastUtils.gravity = gravity;
        ToastUtils.xOffset = xOffset;
        ToastUtils.yOffset = yOffset;
    }

    /** Shows the text; a null or empty text shows nothing. The previous toast is cancelled. */
    public static void show(CharSequence text) {
        if (text == null || text.length() == 0) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(text));
            return;
        }
        Context context = context();
        if (context == null) {
            return;
        }
        if (current != null) {
            current.cancel();
        }
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        if (gravity != -1) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        current = toast;
        toast.show();
    }

    private static Context context() {
        if (application != null) {
            return application;
        }
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
