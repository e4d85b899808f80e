// Stand-in for Downloader (com.download.library, not served): only the members this app calls.
// Downloads with OkHttp on a background thread; callbacks arrive on the main thread.
package com.download.library;

import java.io.File;

import okhttp3.Call;

/** One download: its settings, target file, listener and state. */
public class DownloadTask extends Extra {
    static final int STATUS_NEW = 1000;
    static final int STATUS_DOWNLOADING = 1004;
    static final int STATUS_DONE = 1005;
    static final int STATUS_CANCELED = 1006;

    File file;
    DownloadListenerAdapter listener;
    volatile int status = STATUS_NEW;
    volatile Call call;

    /** The state: 1004 while downloading. */
    public int getStatus() {
        return status;
    }

    public void cancel() {
        status = STATUS_CANCELED;
        Call c = call;
        if (c != null) {
            c.cancel();
        }
    }
}
