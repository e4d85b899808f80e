/*
 * Fetches the home new-product list with a signed seconds timestamp and suspends until the typed
 * response arrives; only then is it published to newProductLiveData, so a thrown error skips that
 * assignment and leaves the old value.
 */
package com.alberio.component.home.viewmodel

import android.support.v4.media.session.MediaSessionCompat

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.home.model.ProductRespModel

import java.util.LinkedHashMap

import rxhttp.toResponse

class GetNewProductsFetcher(private val viewModel: HomeViewModel) {

    suspend fun fetch() {
        // 获取新品列表请求参数
        val newProductParams = LinkedHashMap<String, String>()
        newProductParams["ts"] = (System.currentTimeMillis() / 1000).toString()
        // sign 为请求参数的签名
        val productResp: ProductRespModel = RxHttpUtil.get("/api/home/new-product")
            .addAllQuery(newProductParams)
            .addQuery("sign", MediaSessionCompat.K0(newProductParams))
            .toResponse<ProductRespModel>()
            .await()

        viewModel.newProductLiveData.value = productResp
    }

}
