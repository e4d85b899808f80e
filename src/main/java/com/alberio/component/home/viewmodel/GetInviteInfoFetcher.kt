/*
 * Requests the home invite info with a signed seconds timestamp and suspends until the typed
 * response arrives, then publishes it to inviteInfoLiveData; request errors are not caught here
 * and propagate out of fetch.
 */
package com.alberio.component.home.viewmodel

import android.support.v4.media.session.MediaSessionCompat

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.home.model.InviteInfoModel

import java.util.LinkedHashMap

import rxhttp.toResponse

class GetInviteInfoFetcher(private val viewModel: HomeViewModel) {

    suspend fun fetch() {
        // 获取邀请信息请求参数
        val inviteInfoParams = LinkedHashMap<String, String>()
        // Whole seconds since the epoch, e.g. 1700000000123 ms gives "1700000000".
        inviteInfoParams["ts"] = (System.currentTimeMillis() / 1000).toString()
        // sign 为请求参数的签名
        val inviteInfoResp: InviteInfoModel = RxHttpUtil.get("/api/home/invite")
            .addAllQuery(inviteInfoParams)
            .addQuery("sign", MediaSessionCompat.K0(inviteInfoParams))
            .toResponse<InviteInfoModel>()
            .await()

        // Skipped when await throws, so inviteInfoLiveData keeps its prior value on failure.
        viewModel.inviteInfoLiveData.value = inviteInfoResp
    }

}
