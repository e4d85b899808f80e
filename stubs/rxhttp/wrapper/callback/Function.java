// Stand-in for RxHttp (not served here): only the members this app calls.
package rxhttp.wrapper.callback;

/** A one-argument function that may throw, e.g. the param-assembly hook in RxHttpPlugins. */
public interface Function<T, R> {
    R apply(T t) throws Exception;
}
