// Stand-in for Downloader (com.download.library, not served): only the members this app calls.
// Downloads with OkHttp on a background thread; callbacks arrive on the main thread.
package com.download.library;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Builds one download: target file ({@code target}) and settings on the task {@code mDownloadTask}, then {@code enqueue(listener)}. */
public class ResourceRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public final DownloadTask mDownloadTask = new DownloadTask();
    private final Handler main = new Handler(Looper.getMainLooper());

    private ResourceRequest(Context context) {
        DownloadImpl.getInstance(context);
    }

    public static ResourceRequest with(Context context) {
        return new ResourceRequest(context);
    }

    /** The file to write. */
    public ResourceRequest target(File file) {
        mDownloadTask.file = file;
        return this;
    }

    /** Starts the download on a background thread. */
    public void enqueue(DownloadListenerAdapter listener) {
        final DownloadTask task = mDownloadTask;
        task.listener = listener;
        DownloadImpl.getInstance(DownloadImpl.mContext).mTasks.put(task.mUrl, task);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                download(task);
            }
        });
    }

    private void download(final DownloadTask task) {
        ExecuteTasksMap running = ExecuteTasksMap.ExecuteTaskHolder.INSTANCE;
        running.mTasks.put(task.mUrl, new ExecuteTask(task));
        long started = SystemClock.elapsedRealtime();
        Throwable failure = null;
        try {
            if (task.status == DownloadTask.STATUS_CANCELED) {
                throw new IOException("canceled");
            }
            task.status = DownloadTask.STATUS_DOWNLOADING;
            Call call = CLIENT.newCall(new Request.Builder().url(task.mUrl).build());
            task.call = call;
            try (Response response = call.execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code());
                }
                long length = body.contentLength();
                File parent = task.file.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                long downloaded = 0;
                long lastReport = -1;
                progress(task, 0, length, 0);
                // This stub writes the file again from its first byte on each run, unlike the
                // library, which can resume a partial download.
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(task.file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        downloaded += n;
                        long now = SystemClock.elapsedRealtime();
                        if (task.quickProgress || now - lastReport >= 1000) {
                            lastReport = now;
                            progress(task, downloaded, length, now - started);
                        }
                    }
                }
                progress(task, downloaded, length, SystemClock.elapsedRealtime() - started);
            }
            task.status = DownloadTask.STATUS_DONE;
        } catch (Throwable t) {
            failure = t;
            if (task.status != DownloadTask.STATUS_CANCELED) {
                task.status = DownloadTask.STATUS_DONE;
            }
        } finally {
            running.mTasks.remove(task.mUrl);
            DownloadImpl.getInstance(DownloadImpl.mContext).mTasks.remove(task.mUrl);
        }
        final Throwable error = failure;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (task.mEnableIndicator) {
                    DownloadNotifier.cancel(task);
                }
                if (task.listener != null) {
                    // This stub ignores the listener's boolean result, unlike the library, where
                    // true tells it that the caller has handled the outcome itself.
                    task.listener.onResult(error, error == null ? Uri.fromFile(task.file) : null, task.mUrl, task);
                }
            }
        });
    }

    private void progress(final DownloadTask task, final long downloaded, final long length, final long used) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (task.mEnableIndicator) {
                    DownloadNotifier.show(task, downloaded, length);
                }
                if (task.listener != null) {
                    task.listener.onProgress(task.mUrl, downloaded, length, used);
                }
            }
        });
    }
}
