/*
 * Loads the product categories with a seconds timestamp plus a sign value built from the same map,
 * suspending on await until the typed response is parsed and then storing it in
 * productCategoryLiveData.
 */
package com.alberio.component.home.viewmodel

import android.support.v4.media.session.MediaSessionCompat

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.home.model.ProductCategoryRespModel

import java.util.LinkedHashMap

import rxhttp.toResponse

class GetProductCategoryFetcher(private val viewModel: HomeViewModel) {

    suspend fun fetch() {
        // 获取商品品类请求参数
        val productCategoryParams = LinkedHashMap<String, String>()
        // Set before K0 runs so its argument includes the timestamp; e.g. 1700000000999 ms yields
        // "1700000000".
        productCategoryParams["ts"] = (System.currentTimeMillis() / 1000).toString()
        // sign 为请求参数的签名
        val productCategoryRes: ProductCategoryRespModel =
            RxHttpUtil.get("/api/product/category")
                .addAllQuery(productCategoryParams)
                .addQuery("sign", MediaSessionCompat.K0(productCategoryParams))
                .toResponse<ProductCategoryRespModel>()
                .await()

        // Runs only after await returns; a thrown error leaves productCategoryLiveData untouched.
        viewModel.productCategoryLiveData.value = productCategoryRes
    }

}
