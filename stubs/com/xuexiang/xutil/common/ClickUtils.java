// Stand-in for XUtil's ClickUtils (not served here): only the members this app uses.
package com.xuexiang.xutil.common;

/** Shared state for double-tap checks, read and written by the app itself. */
public final class ClickUtils {

    /** Time (ms) of the last recorded tap. */
    public static long sLastClickTime;
    /** Id of the view of the last recorded tap. */
    public static int sLastClickViewId;

    private ClickUtils() {
    }
}
