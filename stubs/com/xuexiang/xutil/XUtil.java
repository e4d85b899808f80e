// Stand-in for XUtil (xutil-core, not served here): only the members this app calls.
package com.xuexiang.xutil;

import android.content.Context;

/** Gives the utilities their application context. */
public final class XUtil {

    private XUtil() {
    }

    /** The running application's context. */
    public static Context getContext() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (app != null) {
                return app;
            }
        } catch (ReflectiveOperationException ignored) {
        }
        throw new IllegalStateException("no application is running");
    }
}
