// Stand-in for RxHttp (not served here): only the members this app calls.
package rxhttp.wrapper.param;

import okhttp3.RequestBody;

/** A request without a body (GET): every parameter goes to the query string. */
public class NoBodyParam extends Param<NoBodyParam> {

    public NoBodyParam(String url, Method method) {
        super(url, method);
    }

    @Override
    public NoBodyParam add(String key, Object value) {
        return addQuery(key, value);
    }

    @Override
    public RequestBody getRequestBody() {
        return null;
    }
}
