/*
 * Parses an HTTP body as a Response envelope whose data field has the requested type, rejects any
 * envelope that is not a success, and returns only the data.
 */
package com.alberio.common.network.parser

import java.lang.reflect.Type
import rxhttp.wrapper.annotation.Parser
import rxhttp.wrapper.entity.ParameterizedTypeImpl
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.AbstractParser

@Parser
open class NewResponseParser<T>: AbstractParser<T> {

    constructor() : super()

    constructor(type: Type) : super(type)

    @Throws(ParseException::class)
    override fun onParse(response: okhttp3.Response): T {
        // Wraps the requested type in Response, so a request for User is read as Response<User>.
        val type = ParameterizedTypeImpl.get(com.alberio.common.network.parser.Response::class.java, mType)
        val parserResponse = convert<Any>(response, type)
        if (parserResponse is com.alberio.common.network.parser.Response<*>) {
            val data = parserResponse.data
            val code = parserResponse.code
            // Code 200 with null data fails too, and any other code also fails; code 500, for
            // example, gives a ParseException whose code is the text "500".
            if (code != 200 || data == null) {
                throw ParseException(code.toString(), parserResponse.message, response)
            }
        }
        // The caller receives only the unwrapped data, as T.
        return (parserResponse as? com.alberio.common.network.parser.Response<*>)?.data as T
    }
}
