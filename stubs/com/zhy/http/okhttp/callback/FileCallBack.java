// Stand-in for okhttputils' FileCallBack (com.zhy, not served here): only the members this app uses.
package com.zhy.http.okhttp.callback;

import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

/** A callback that saves the response body to destDir/destFileName and hands over that file. */
public abstract class FileCallBack extends Callback<File> {

    private final String destDir;
    private final String destFileName;

    public FileCallBack(String destDir, String destFileName) {
        this.destDir = destDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parse(Response response, final int id, Handler mainHandler) throws Exception {
        File dir = new File(destDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new java.io.IOException("cannot create " + dir);
        }
        File file = new File(dir, destFileName);
        ResponseBody body = response.body();
        final long total = body.contentLength();
        byte[] buffer = new byte[8192];
        long done = 0;
        int lastPercent = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                int percent = total > 0 ? (int) (done * 100 / total) : -1;
                // Progress is posted only when the whole percent changes, while okhttputils'
                // FileCallBack reports after every buffer read.
                if (percent != lastPercent) {
                    lastPercent = percent;
                    final float progress = done * 1f / total;
                    mainHandler.post(() -> inProgress(progress, total, id));
                }
            }
            out.flush();
        }
        // The final report of 1 for an unknown length exists only in this stub.
        if (total <= 0) {
            final long size = done;
            mainHandler.post(() -> inProgress(1f, size, id));
        }
        return file;
    }
}
