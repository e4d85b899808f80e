// Stand-in for RxHttp (not served here): what rxhttp-compiler generates, only the members this app calls.
package rxhttp;

import rxhttp.wrapper.param.FormParam;

/** A form (url-encoded or multipart) request. */
public class RxHttpFormParam extends RxHttp<FormParam, RxHttpFormParam> {

    public RxHttpFormParam(FormParam param) {
        super(param);
    }
}
