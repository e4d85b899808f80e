// Stand-in for the Aliyun video player SDK (native, not served): only the members this app calls.
package com.aliyun.utils;

import android.util.Log;

public final class VcPlayerLog {
    private VcPlayerLog() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
