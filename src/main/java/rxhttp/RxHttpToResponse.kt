// Stand-in for RxHttp (not served here): what rxhttp-compiler would generate from the app's
// @Parser class ResponseParser. It lives beside the app (as kapt output would) because it names an
// app class; the RxHttp runtime it calls is in stubs/rxhttp.
package rxhttp

import com.alberio.common.network.parser.ResponseParser

/** Sends the request and unwraps the app's {code, message, data} envelope to its data as T. */
inline fun <reified T> RxHttp<*, *>.toResponse(): IAwait<T> = toParser(object : ResponseParser<T>() {})
