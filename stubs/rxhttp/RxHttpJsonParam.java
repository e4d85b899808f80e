// Stand-in for RxHttp (not served here): what rxhttp-compiler generates, only the members this app calls.
package rxhttp;

import rxhttp.wrapper.param.JsonParam;

/** A request with a JSON object body. */
public class RxHttpJsonParam extends RxHttp<JsonParam, RxHttpJsonParam> {

    public RxHttpJsonParam(JsonParam param) {
        super(param);
    }

    /** Adds every field of a JSON object given as text. */
    public RxHttpJsonParam addAll(String jsonObject) {
        getParam().addAll(jsonObject);
        return this;
    }

    public RxHttpJsonParam addJsonElement(String key, String jsonElement) {
        getParam().addJsonElement(key, jsonElement);
        return this;
    }
}
