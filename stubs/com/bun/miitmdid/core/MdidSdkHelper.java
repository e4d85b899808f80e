// Stand-in for the MSA OAID SDK (native, not served): only the members this app calls.
// There is no MSA device-id service here, so every request answers "not supported" with no
// supplier, and the caller falls back to ANDROID_ID.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public final class MdidSdkHelper {
    /** Returned by {@link #InitSdk}: no device-id service is available. */
    private static final int NO_ID_SERVICE = -1;

    private MdidSdkHelper() {
    }

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        if (listener != null) {
            listener.OnSupport(false, null);
        }
        return NO_ID_SERVICE;
    }
}
