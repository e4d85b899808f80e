/*
 * Receives the result of a string HTTP request through the two StringCallback hooks, one for
 * failure and one for the response text.
 */
package com.alberio.common.update.http;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class OKHttpUpdateHttpService$1 extends StringCallback {

    @Override
    public void onError(Call call, Exception e, int id) {
        throw null;
    }

    @Override
    public void onResponse(String response, int id) {
        throw null;
    }

}
