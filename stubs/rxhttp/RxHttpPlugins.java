// Stand-in for RxHttp (not served here): only the members this app calls.
package rxhttp;

import rxhttp.wrapper.callback.Function;
import rxhttp.wrapper.param.Param;

/**
 * Global hooks. The param-assembly hook is applied to every Param right before its request is
 * built, e.g. to add common headers.
 */
public final class RxHttpPlugins {

    static volatile Function<? super Param<?>, ? extends Param<?>> mOnParamAssembly;

    private RxHttpPlugins() {
    }

    public static void setOnParamAssembly(Function<? super Param<?>, ? extends Param<?>> onParamAssembly) {
        mOnParamAssembly = onParamAssembly;
    }
}
