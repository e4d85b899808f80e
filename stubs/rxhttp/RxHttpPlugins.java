// Stand-in for RxHttp (not served here): only the members this app calls.
package rxhttp;

import rxhttp.wrapper.callback.Function;
import rxhttp.wrapper.param.Param;

/**
 * Global hooks. {@code a} (R8's short name, the only one the app uses; it is the param-assembly
 * hook) is applied to every Param right before its request is built, e.g. to add common headers.
 */
public final class RxHttpPlugins {

    public static volatile Function<? super Param<?>, ? extends Param<?>> a;

    private RxHttpPlugins() {
    }
}
