/*
 * Detects repeated taps by comparing the current time with the time of the previous call and
 * treating a gap of 800 ms or less as fast.
 */
package com.alberio.common.utils;

import android.util.Log;

import app.text.ViewUtils;

/**
 * desc：快速点击工具类
 */

public class FastClickUtil {

    public static long lastClickTime;


    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean anInt = now - lastClickTime <= 800;
        Log.e("FastClickUtil", ViewUtils.startBuilder("log_common_FastClickUtil : ").append(now - lastClickTime).toString());
        // The stamp updates even on a fast click, so a steady run of taps under 800 ms apart keeps
        // returning true.
        lastClickTime = now;
        return anInt;
    }

}
