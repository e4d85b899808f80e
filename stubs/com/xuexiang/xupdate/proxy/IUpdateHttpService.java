// Stand-in for XUpdate's IUpdateHttpService (not served here): only the members this app uses.
package com.xuexiang.xupdate.proxy;

import androidx.annotation.NonNull;

import java.io.File;

/** Downloads an update package for the updater. */
public interface IUpdateHttpService {

    /** Downloads url to destDir/destFileName, reporting to the callback. */
    void download(@NonNull String url, @NonNull String destDir, @NonNull String destFileName,
                  @NonNull DownloadCallback callback);

    /** Cancels the download of url started by download(). */
    void cancelDownload(@NonNull String url);

    /** What a download reports. */
    interface DownloadCallback {
        void onStart();

        /** progress is the fraction done (0..1), total the size in bytes. */
        void onProgress(float progress, long total);

        void onSuccess(File file);

        void onError(Throwable throwable);
    }
}
