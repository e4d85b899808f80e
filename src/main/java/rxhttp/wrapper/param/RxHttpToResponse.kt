// Stand-in for RxHttp (not served here): the same toResponse that rxhttp-compiler also emits in
// this package (see rxhttp/RxHttpToResponse.kt).
package rxhttp.wrapper.param

import com.alberio.common.network.parser.ResponseParser
import rxhttp.IAwait
import rxhttp.RxHttp
import rxhttp.toParser

/** Sends the request and unwraps the app's {code, message, data} envelope to its data as T. */
inline fun <reified T> RxHttp<*, *>.toResponse(): IAwait<T> = toParser(object : ResponseParser<T>() {})
