// Stands in for the app's player UI package (com.alberio.component.cloud.player), which is missing
// from the source tree: only the members VideoPlayActivity and BaseVideoPlayActivity use.
package com.alberio.component.cloud.player.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Watches connectivity. The owner registers {@link #receiver} with {@link #intentFilter}; each
 * change is reported to the listener (lost, or back with whether it had been lost).
 */
public class NetWatchdog {
    public interface Listener {
        void onNetChanged(boolean connected, boolean reconnect);
    }

    public final Context context;
    public final IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    public final BroadcastReceiver receiver;
    private boolean lost;

    public NetWatchdog(Context context, final Listener listener) {
        this.context = context.getApplicationContext();
        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                boolean connected = isConnected(c);
                listener.onNetChanged(connected, connected && lost);
                lost = !connected;
            }
        };
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    static boolean isConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isMobileConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}
