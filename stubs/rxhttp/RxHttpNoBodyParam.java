// Stand-in for RxHttp (not served here): what rxhttp-compiler generates, only the members this app calls.
package rxhttp;

import rxhttp.wrapper.param.NoBodyParam;

/** A request without a body (GET); parameters go to the query string. */
public class RxHttpNoBodyParam extends RxHttp<NoBodyParam, RxHttpNoBodyParam> {

    public RxHttpNoBodyParam(NoBodyParam param) {
        super(param);
    }
}
