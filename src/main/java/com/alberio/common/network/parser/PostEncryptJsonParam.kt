/*
 * Builds a POST request with a JSON body from a map of parameters, copying each entry into the
 * inherited parameter store when the object is created. Every header method edits the shared
 * headersBuilder and returns the same object, so calls can be chained; getParams and
 * getRequestBody simply defer to JsonParam.
 */
package com.alberio.common.network.parser

import okhttp3.Headers
import okhttp3.RequestBody
import rxhttp.wrapper.annotation.Param
import rxhttp.wrapper.param.JsonParam
import rxhttp.wrapper.param.Method

/**
 * POST请求网络请求类
 */
@Param
class PostEncryptJsonParam(url: String, params: Map<String, Any?>) : JsonParam(url, Method.POST) {

    init {
        // Entries are added in the map's iteration order, and a null value is passed on as null.
        params.forEach { (key, value) -> add(key, value) }
    }

    override fun getParams(): Map<String, Any?> = super.getParams()

    override fun getRequestBody(): RequestBody = super.getRequestBody()

    override fun addHeader(line: String) = apply { headersBuilder.add(line) }

    override fun addHeader(key: String, value: String) = apply { headersBuilder.add(key, value) }

    override fun addNonAsciiHeader(key: String, value: String) =
        apply { headersBuilder.addUnsafeNonAscii(key, value) }

    override fun addAllHeader(headers: Headers) = apply { headersBuilder.addAll(headers) }

    override fun addAllHeader(headers: Map<String, String>) =
        apply { headers.entries.forEach { headersBuilder.add(it.key, it.value) } }

    override fun setAllHeader(headers: Map<String, String>) =
        apply { headers.entries.forEach { headersBuilder[it.key] = it.value } }

    override fun setHeader(key: String, value: String) =
        apply { headersBuilder[key] = value }

    /**
     * Drops every existing value for the key first, so exactly one value is left after the call.
     */
    override fun setNonAsciiHeader(key: String, value: String) =
        apply { headersBuilder.removeAll(key).addUnsafeNonAscii(key, value) }

    override fun getHeader(key: String): String? = headersBuilder[key]

    override fun removeAllHeader(key: String) = apply { headersBuilder.removeAll(key) }

}
