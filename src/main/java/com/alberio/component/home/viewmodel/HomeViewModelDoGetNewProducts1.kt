/*
 * Loads new products as a coroutine body. A query holding only a seconds timestamp is signed and
 * sent as a GET, and the response is parsed into ProductRespModel and stored in
 * newProductLiveData.
 */
package com.alberio.component.home.viewmodel

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.home.model.ProductRespModel
import com.alberio.component.home.repository.NewProductsResponseParser
import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineScope
import rxhttp.toParser

class HomeViewModelDoGetNewProducts1(
    private val viewModel: HomeViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val map = LinkedHashMap<String, String>()
        // timestamp in seconds
        map["ts"] = (System.currentTimeMillis() / 1000).toString()
        // the query is signed over all of its parameters
        val http = RxHttpUtil.get("/api/home/new-product")
            .addAllQuery(map)
            .addQuery("sign", sha256_HMAC_Map(map))
        val memo: ProductRespModel = http.toParser(NewProductsResponseParser()).await()
        // Assigning value directly requires the main thread, so the launching scope must resume
        // there. If await throws, this line is skipped.
        viewModel.newProductLiveData.value = memo
    }
}
