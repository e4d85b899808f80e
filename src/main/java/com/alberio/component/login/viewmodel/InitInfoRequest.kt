/*
 * Fetches init configuration with a GET whose query carries a seconds timestamp and its sign, then
 * passes the parsed CommonConfigModel to configLiveData.j.
 */
package com.alberio.component.login.viewmodel

import com.alberio.common.network.utils.RxHttpUtil

import rxhttp.toResponse

internal suspend fun LoginViewModel.requestInitInfo(){
val dateNow = System.currentTimeMillis().div(1000)
val params = mutableMapOf<String, Any>()
params["ts"] = dateNow
val request = RxHttpUtil.get("/api/user/init")
request.param.addAllQuery(params)
// The signed map holds only ts, and the sign itself is left out of its own input.
request.param.addQuery("sign", sha256_HMAC_Map(params))
configLiveData.j(request.toResponse<CommonConfigModel>().await())
}
