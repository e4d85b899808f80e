// Stand-in for okhttputils' StringCallback (com.zhy, not served here): only the members this app uses.
package com.zhy.http.okhttp.callback;

import android.os.Handler;

import okhttp3.Response;

/** A callback whose result is the response body as a string. */
public abstract class StringCallback extends Callback<String> {

    @Override
    public String parse(Response response, int id, Handler mainHandler) throws Exception {
        return response.body().string();
    }
}
