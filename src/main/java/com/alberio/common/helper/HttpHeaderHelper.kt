/*
 * Installs an RxHttp param-assembly hook that adds the current device id and the given
 * authorization as headers.
 */
package com.alberio.common.helper

import com.alberio.common.config.CommonModuleInit
import rxhttp.RxHttpPlugins

object HttpHeaderHelper {

    /**
     * Rxhttp add header
     */
    fun setRxHttpHeader(authorization: String?) {
        val deviceId = CommonModuleInit.deviceOaid
        RxHttpPlugins.setOnParamAssembly(RxHttpHeaderFunction(deviceId, authorization))
    }
}
