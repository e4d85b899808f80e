// Stand-in for RxHttp (not served here): only the members this app calls.
package rxhttp.wrapper.param;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * One request being assembled: URL, method, query parameters, headers and (in subclasses) a body.
 * Every adder returns this, typed as the concrete param, so calls chain.
 */
public abstract class Param<P extends Param<P>> {

    private final String url;
    private final Method method;
    private final List<String[]> queryParams = new ArrayList<>();
    private final Headers.Builder headersBuilder = new Headers.Builder();

    protected Param(String url, Method method) {
        this.url = url;
        this.method = method;
    }

    @SuppressWarnings("unchecked")
    protected final P self() {
        return (P) this;
    }

    /** Adds one request parameter: to the body for body params, to the query otherwise. */
    public abstract P add(String key, Object value);

    public P addAll(Map<String, ?> map) {
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            add(entry.getKey(), entry.getValue());
        }
        return self();
    }

    /** The request body, or null for a request without one. */
    public abstract RequestBody getRequestBody();

    public P addQuery(String key, Object value) {
        queryParams.add(new String[]{key, value == null ? null : value.toString()});
        return self();
    }

    public P addAllQuery(Map<String, ?> map) {
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            addQuery(entry.getKey(), entry.getValue());
        }
        return self();
    }

    public Headers.Builder getHeadersBuilder() {
        return headersBuilder;
    }

    public P addHeader(String line) {
        headersBuilder.add(line);
        return self();
    }

    /** A null value adds no header (there is nothing to send). */
    public P addHeader(String key, String value) {
        if (value != null) headersBuilder.add(key, value);
        return self();
    }

    public P addNonAsciiHeader(String key, String value) {
        headersBuilder.addUnsafeNonAscii(key, value);
        return self();
    }

    public P addAllHeader(Headers headers) {
        headersBuilder.addAll(headers);
        return self();
    }

    public P addAllHeader(Map<String, String> headers) {
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            addHeader(entry.getKey(), entry.getValue());
        }
        return self();
    }

    public P setAllHeader(Map<String, String> headers) {
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            setHeader(entry.getKey(), entry.getValue());
        }
        return self();
    }

    public P setHeader(String key, String value) {
        headersBuilder.set(key, value);
        return self();
    }

    public P setNonAsciiHeader(String key, String value) {
        headersBuilder.removeAll(key);
        headersBuilder.addUnsafeNonAscii(key, value);
        return self();
    }

    public String getHeader(String key) {
        return headersBuilder.get(key);
    }

    public P removeAllHeader(String key) {
        headersBuilder.removeAll(key);
        return self();
    }

    /** Builds the OkHttp request from everything added so far. */
    public Request buildRequest() {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (String[] query : queryParams) {
            urlBuilder.addQueryParameter(query[0], query[1]);
        }
        return new Request.Builder()
            .url(urlBuilder.build())
            .headers(headersBuilder.build())
            .method(method.name(), getRequestBody())
            .build();
    }
}
