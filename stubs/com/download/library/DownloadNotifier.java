// Stand-in for Downloader (com.download.library, not served): only the members this app calls.
// Downloads with OkHttp on a background thread; callbacks arrive on the main thread.
package com.download.library;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/** The progress notification of a download whose indicator is on. */
public final class DownloadNotifier {
    private static final String CHANNEL = "download";

    private DownloadNotifier() {
    }

    static void show(DownloadTask task, long downloaded, long length) {
        NotificationManager manager = manager();
        if (manager == null) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(DownloadImpl.mContext, CHANNEL);
        } else {
            builder = new Notification.Builder(DownloadImpl.mContext);
        }
        int max = length > 0 ? 100 : 0;
        int progress = length > 0 ? (int) (downloaded * 100 / length) : 0;
        builder.setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(task.file.getName())
                .setOngoing(true)
                .setProgress(max, progress, length <= 0);
        manager.notify(task.mUrl.hashCode(), builder.build());
    }

    /** Removes the task's notification. */
    public static void cancel(DownloadTask task) {
        NotificationManager manager = manager();
        if (manager != null && task.mUrl != null) {
            manager.cancel(task.mUrl.hashCode());
        }
    }

    private static NotificationManager manager() {
        Context context = DownloadImpl.mContext;
        return context == null ? null : (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
