/*
 * Implements the update library's HTTP download hook on top of OkHttpUtils by streaming a GET
 * response into a file and relaying each lifecycle event to the caller's DownloadCallback. Each
 * download is tagged with its own URL, so cancelDownload can later stop it using only that same
 * URL string.
 */
package com.alberio.common.update.http;

import androidx.annotation.NonNull;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;

public class OKHttpUpdateHttpService implements IUpdateHttpService {

    @Override
    public void download(@NonNull String url, @NonNull String destDir, @NonNull String destFileName, @NonNull final DownloadCallback callback) {
        // The URL doubles as the request tag, so two downloads of the same URL share one tag and
        // are cancelled together.
        OkHttpUtils.get().url(url).tag(url).build().execute(new FileCallBack(destDir, destFileName) {
            @Override
            public void onBefore(Request request, int id) {
                // The superclass hook runs first, and only then is the caller told the download
                // started.
                super.onBefore(request, id);
                callback.onStart();
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                callback.onProgress(progress, total);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(e);
            }

            @Override
            public void onResponse(File response, int id) {
                callback.onSuccess(response);
            }
        });
    }

    @Override
    public void cancelDownload(@NonNull String url) {
        // Cancels every in-flight request tagged with this URL, matching the tag set in download.
        OkHttpUtils.getInstance().cancelTag(url);
    }

}
