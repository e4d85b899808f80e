/*
 * Adds app headers to each RxHttp request param: app version, platform "2", package name and
 * api-version "1". It also adds the device id and authorization given to the constructor.
 */
package com.alberio.common.helper

import com.xuexiang.xutil.app.AppUtils
import rxhttp.wrapper.callback.Function
import rxhttp.wrapper.param.Param

class RxHttpHeaderFunction(val deviceId: String?, val authorization: String?) : Function<Param<*>?, Param<*>?> {

    @Throws(java.lang.Exception::class)
    override fun apply(param: Param<*>?): Param<*>? {
        param?.addHeader("app-version", AppUtils.getAppVersionName())
            ?.addHeader("platform", "2")
            ?.addHeader("app-id", AppUtils.getAppPackageName())
            ?.addHeader("device-id", deviceId)
            ?.addHeader("Authorization", authorization)
            ?.addHeader("api-version", "1")
        // A null param returns null, with no headers added.
        return param
    }
}
