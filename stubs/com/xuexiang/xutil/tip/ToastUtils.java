// Stand-in for XUtil's tip.ToastUtils (not served here): only the members this app calls.
package com.xuexiang.xutil.tip;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.xuexiang.xutil.XUtil;

public final class ToastUtils {

    private ToastUtils() {
    }

    /** Shows a short toast on the main thread (the app calls it only under this short name). */
    public static void b(CharSequence text) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> b(text));
            return;
        }
        Toast.makeText(XUtil.a(), text, Toast.LENGTH_SHORT).show();
    }
}
