// Stand-in for Downloader (com.download.library, not served): only the members this app calls.
// Downloads with OkHttp on a background thread; callbacks arrive on the main thread.
package com.download.library;

/** A task being run by the download executor. */
public class ExecuteTask {
    private final DownloadTask task;

    ExecuteTask(DownloadTask task) {
        this.task = task;
    }

    public DownloadTask getDownloadTask() {
        return task;
    }
}
