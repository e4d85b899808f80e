/*
 * Parses a body as a Response envelope of the requested type and returns its data, turning any
 * code other than 200, or missing data, into a ParseException.
 */
package com.alberio.common.network.parser

import android.support.v4.media.session.MediaSessionCompat
import com.hjq.toast.ToastUtils
import java.lang.reflect.Type
import rxhttp.wrapper.annotation.Parser
import rxhttp.wrapper.entity.ParameterizedTypeImpl
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.AbstractParser

/**
 * feat: 返回的数据解析类
 */
@Parser
open class ResponseParser<T> : AbstractParser<T> {

    constructor() : super()

    constructor(type: Type) : super(type)

    @Throws(ParseException::class)
    override fun onParse(response: okhttp3.Response): T {
        val type = ParameterizedTypeImpl.get(com.alberio.common.network.parser.Response::class.java, mType)
        val parserResponse = convert(response, type) as com.alberio.common.network.parser.Response<T>
        val data = parserResponse.data
        val code = parserResponse.code
        if (code != 200 || data == null) {
            // Only code 1009 has side effects: the message, if there is one, is shown as a toast
            // and onLoginOut is called, and then the same exception is thrown.
            if (code == 1009) {
                parserResponse.message?.let {
                    ToastUtils.show(it)
                }
                MediaSessionCompat.onLoginOut()
            }
            // The exception carries the code as text, such as "1009", together with the server
            // message.
            throw ParseException(code.toString(), parserResponse.message, response)
        }
        return data
    }
}
