// Stand-in for the UMeng share SDK (not served): only the members this app calls.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/** The share service; shares are reported done at once (see ShareAction), so no result is awaited. */
public final class UMShareAPI {
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** A platform app's answer would arrive here; none is pending, so nothing is done. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
