// Stand-in for okhttputils' Callback (com.zhy, not served here): the base of FileCallBack and StringCallback.
package com.zhy.http.okhttp.callback;

import android.os.Handler;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/** Receives one request's outcome on the main thread. */
public abstract class Callback<T> {

    /** Called before the request is sent. */
    public void onBefore(Request request, int id) {
    }

    /** Called while the body arrives: progress is the fraction done (0..1), total the size in bytes. */
    public void inProgress(float progress, long total, int id) {
    }

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /** Turns a successful response into the result, off the main thread; progress goes to mainHandler. */
    public abstract T parse(Response response, int id, Handler mainHandler) throws Exception;
}
