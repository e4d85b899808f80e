// Stand-in for okhttputils (com.zhy, not served here): only the members this app calls. Hands on to OkHttp.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Sends GET requests with OkHttp and reports to a Callback on the main thread. */
public final class OkHttpUtils {

    private static volatile OkHttpUtils instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OkHttpUtils() {
    }

    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils();
                }
            }
        }
        return instance;
    }

    /** Starts building a GET request. */
    public static GetBuilder get() {
        return new GetBuilder();
    }

    /** Cancels every queued or running call whose request carries this tag. */
    public void cancelTag(Object tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /** A GET request being built. */
    public static final class GetBuilder {
        private String url;
        private Object tag;

        public GetBuilder url(String url) {
            this.url = url;
            return this;
        }

        public GetBuilder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public RequestCall build() {
            Request.Builder builder = new Request.Builder().url(url).get();
            if (tag != null) {
                builder.tag(tag);
            }
            return new RequestCall(builder.build());
        }
    }

    /** A built request, sent by execute(). */
    public static final class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        /** Sends the request asynchronously; callback methods run on the main thread. */
        public <T> void execute(final Callback<T> callback) {
            final OkHttpUtils utils = getInstance();
            final int id = 0;
            utils.mainHandler.post(() -> callback.onBefore(request, id));
            utils.client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    utils.mainHandler.post(() -> callback.onError(call, e, id));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try (Response r = response) {
                        if (call.isCanceled()) {
                            throw new IOException("Canceled");
                        }
                        if (!r.isSuccessful()) {
                            throw new IOException("HTTP " + r.code());
                        }
                        T result = callback.parse(r, id, utils.mainHandler);
                        utils.mainHandler.post(() -> callback.onResponse(result, id));
                    } catch (Exception e) {
                        utils.mainHandler.post(() -> callback.onError(call, e, id));
                    }
                }
            });
        }
    }
}
