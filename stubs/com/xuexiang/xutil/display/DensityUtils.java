// Stand-in for XUtil's DensityUtils (not served here): only the members this app calls.
package com.xuexiang.xutil.display;

import android.content.Context;

import com.xuexiang.xutil.XUtil;

public final class DensityUtils {

    private DensityUtils() {
    }

    /** dp to px with the application's display density, rounded. */
    public static int dp2px(float dpValue) {
        return dp2px(XUtil.getContext(), dpValue);
    }

    /** dp to px with the context's display density, rounded. */
    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
