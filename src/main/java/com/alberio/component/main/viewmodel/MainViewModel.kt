/*
 * Requests the init config and the update info, each signed over a timestamp query, and posts each
 * parsed response to its LiveData. When doGetInitInfo fails, the error goes to
 * GetInitInfoErrorHandler, which passes configLiveData and the error to handleError.
 */
package com.alberio.component.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alberio.base.base.BaseViewModel
import com.alberio.common.model.CommonConfigModel
import com.alberio.common.model.CommonUpgradeModel
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.main.repository.MainRepository
import com.telvirel.coroutine.rxLifeScope
import rxhttp.toResponse

class MainViewModel : BaseViewModel(){
    val configLiveData = MutableLiveData<CommonConfigModel>()
    val updateModelLiveData by lazy { MutableLiveData<CommonUpgradeModel>()  }
    private val mRepository by lazy { MainRepository() }

    fun doGetInitInfo() = rxLifeScope.launch({
        val paramMap: MutableMap<String, Any> = mutableMapOf()
        // The timestamp is in seconds, not milliseconds: 1700000000123 ms becomes 1700000000.
        paramMap["ts"] = System.currentTimeMillis() / 1000

        val rxHttp = RxHttpUtil.get("/api/user/init")
        rxHttp.addAllQuery(paramMap)
        // The sign is computed from the same map that was just added as queries, so ts is covered
        // by it.
        val sign = sha256_HMAC_Map(paramMap)
        rxHttp.addQuery("sign", sign)

        configLiveData.value = rxHttp.toResponse<CommonConfigModel>().await()
    }, GetInitInfoErrorHandler(this))

    /**
     * Each result is posted to its matching LiveData; a failed update check is ignored.
     */
    fun doGetUpdate() = rxLifeScope.launch({
        val params = LinkedHashMap<String, String>()
        // The timestamp is stored as a String here, unlike the Long used in doGetInitInfo.
        params["ts"] = (System.currentTimeMillis() / 1000).toString()
        val respModel = RxHttpUtil.get("/api/my/update")
            .addAllQuery(params)
            .addQuery("sign", sha256_HMAC_Map(params))
            .toResponse<CommonUpgradeModel>()
            .await()
        updateModelLiveData.value = respModel
    }, GetUpdateErrorHandler)
}
