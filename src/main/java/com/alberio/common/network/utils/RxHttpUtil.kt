/*
 * Builds RxHttp request builders from a relative path. The path is prefixed with Url.baseUrl, or
 * with Url.loginUrl for postLoginJson. Each method fixes the HTTP method and body encoding: JSON
 * for POST, PUT and DELETE, form for put, and no body for get. Callers add params to the returned
 * builder and execute it.
 */
package com.alberio.common.network.utils

import com.alberio.common.config.Url
import rxhttp.RxHttp
import rxhttp.RxHttpFormParam
import rxhttp.RxHttpJsonParam
import rxhttp.RxHttpNoBodyParam
import rxhttp.wrapper.param.FormParam
import rxhttp.wrapper.param.JsonParam
import rxhttp.wrapper.param.Method

object RxHttpUtil {
    fun postJson(url: String): RxHttpJsonParam {

        return RxHttp.postJson(Url.baseUrl + url)
    }
    fun postLoginJson(url: String): RxHttpJsonParam {

        return RxHttp.postJson(Url.loginUrl + url)
    }
    fun get(url: String): RxHttpNoBodyParam {

        return RxHttp.get(Url.baseUrl + url)
    }
    fun delete(url: String): RxHttpJsonParam{
        // DELETE is built by hand as a JsonParam with Method.DELETE, so the request can carry a
        // JSON body.
        return RxHttpJsonParam(JsonParam(RxHttp.format(Url.baseUrl + url), Method.DELETE))
    }

    fun putJsonBase(url: String): RxHttpJsonParam {

        return RxHttp.putJson(Url.baseUrl + url)
    }

    fun putJson(url: String): RxHttpJsonParam{

        // Same base-URL JSON PUT as putJsonBase.
        return RxHttp.putJson(Url.baseUrl + url)
    }

    /** The object itself, for callers that write `RxHttpUtil.instance`. */
    val instance: RxHttpUtil get() = this

    /** A form-encoded PUT (the favourite toggle). */
    fun put(url: String): RxHttpFormParam {
        return RxHttpFormParam(FormParam(RxHttp.format(Url.baseUrl + url), Method.PUT))
    }
}
