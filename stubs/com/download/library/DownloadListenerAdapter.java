// Stand-in for Downloader (com.download.library, not served): only the members this app calls.
// Downloads with OkHttp on a background thread; callbacks arrive on the main thread.
package com.download.library;

import android.net.Uri;

public class DownloadListenerAdapter {
    public void onProgress(String url, long downloaded, long length, long usedTime) {
    }

    /** Called once, on success (throwable null) or failure; path is the target file. */
    public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
        return false;
    }
}
