// Stand-in for RxHttp (not served here): the runtime plus what rxhttp-compiler generates for
// this app, only the members this app calls.
package rxhttp;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import rxhttp.wrapper.callback.Function;
import rxhttp.wrapper.param.JsonParam;
import rxhttp.wrapper.param.Method;
import rxhttp.wrapper.param.NoBodyParam;
import rxhttp.wrapper.param.Param;

/**
 * Entry point: {@code RxHttp.get(url)}, {@code postJson(url)}, {@code putJson(url)} start a request;
 * the returned object collects parameters, and toResponse/toParser/toDownload send it over OkHttp.
 */
public class RxHttp<P extends Param<P>, R extends RxHttp<P, R>> {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .build();

    private final P mParam;

    protected RxHttp(P param) {
        this.mParam = param;
    }

    public static RxHttpNoBodyParam get(String url, Object... formatArgs) {
        return new RxHttpNoBodyParam(new NoBodyParam(format(url, formatArgs), Method.GET));
    }

    public static RxHttpJsonParam postJson(String url, Object... formatArgs) {
        return new RxHttpJsonParam(new JsonParam(format(url, formatArgs), Method.POST));
    }

    public static RxHttpJsonParam putJson(String url, Object... formatArgs) {
        return new RxHttpJsonParam(new JsonParam(format(url, formatArgs), Method.PUT));
    }

    /** The url, with String.format applied when format arguments are given. */
    public static String format(String url, Object... formatArgs) {
        return formatArgs == null || formatArgs.length == 0 ? url : String.format(url, formatArgs);
    }

    public P getParam() {
        return mParam;
    }

    @SuppressWarnings("unchecked")
    protected final R self() {
        return (R) this;
    }

    public R add(String key, Object value) {
        mParam.add(key, value);
        return self();
    }

    public R addAll(Map<String, ?> map) {
        mParam.addAll(map);
        return self();
    }

    public R addQuery(String key, Object value) {
        mParam.addQuery(key, value);
        return self();
    }

    public R addAllQuery(Map<String, ?> map) {
        mParam.addAllQuery(map);
        return self();
    }

    /** Runs the param-assembly hook, then builds the OkHttp call (not yet executed). */
    public Call newCall() throws Exception {
        Param<?> p = mParam;
        Function<? super Param<?>, ? extends Param<?>> onParamAssembly = RxHttpPlugins.mOnParamAssembly;
        if (onParamAssembly != null) {
            Param<?> assembled = onParamAssembly.apply(p);
            if (assembled != null) p = assembled;
        }
        return CLIENT.newCall(p.buildRequest());
    }
}
