package com.alberio.component.customer.viewmodel

import android.support.v4.media.session.MediaSessionCompat

import com.alberio.common.model.CommonRespModel
import com.alberio.common.model.CommonInsurerModel
import com.alberio.common.network.utils.RxHttpUtil

import rxhttp.wrapper.param.toResponse

internal suspend fun CustomerViewModel.InsurerListFetch() {
    // The timestamp is the only signed parameter here.
    val params = mutableMapOf<String, String>()
    params["ts"] = (System.currentTimeMillis() / 1000).toString()
    //生成签名
    val sign = MediaSessionCompat.I0(params)
    val resp = RxHttpUtil.get("/api/insurance-company")
        .addAllQuery(params)
        .addQuery("sign", sign)
        .toResponse<CommonRespModel<CommonInsurerModel>>()
        .await()
    // A null response posts null. Otherwise only its list is kept.
    insureListLiveData.value = resp?.list
}
