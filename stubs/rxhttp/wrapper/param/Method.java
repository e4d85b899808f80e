// Stand-in for RxHttp (not served here): only the members this app calls.
package rxhttp.wrapper.param;

/** HTTP method of a request. */
public enum Method {
    GET, POST, PUT, DELETE
}
