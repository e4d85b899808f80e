// Stand-in for Downloader (com.download.library, not served): only the members this app calls.
// Downloads with OkHttp on a background thread; callbacks arrive on the main thread.
package com.download.library;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

/** The downloader: it keeps the application context and the enqueued tasks by URL. */
public final class DownloadImpl {
    public static Context mContext;
    private static DownloadImpl instance;

    /** The enqueued tasks by URL. */
    public final ConcurrentHashMap<String, DownloadTask> mTasks = new ConcurrentHashMap<>();

    private DownloadImpl() {
    }

    /** The downloader, made once with the application context. */
    public static synchronized DownloadImpl getInstance(Context context) {
        if (instance == null) {
            DownloadImpl.mContext = context.getApplicationContext();
            instance = new DownloadImpl();
        }
        return instance;
    }
}
