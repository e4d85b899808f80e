// Stand-in for XUtil's AppUtils (not served here): only the members this app calls.
package com.xuexiang.xutil.app;

import android.content.Context;
import android.content.pm.PackageManager;

import com.xuexiang.xutil.XUtil;

public final class AppUtils {

    private AppUtils() {
    }

    /** The app's versionName from the package manager, or "" when it is unknown. */
    public static String getAppVersionName() {
        Context context = XUtil.getContext();
        try {
            String name = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The app's package name. */
    public static String getAppPackageName() {
        return XUtil.getContext().getPackageName();
    }
}
