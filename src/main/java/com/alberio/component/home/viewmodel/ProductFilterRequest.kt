/*
 * Fetches product filter data as a coroutine body. It sends a signed, timestamped GET, and the
 * result, typed by ProductFilterResponseParser, is stored in productFilterLiveData.
 */
package com.alberio.component.home.viewmodel

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.home.repository.ProductFilterResponseParser
import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineScope
import rxhttp.toParser

class ProductFilterRequest(
    private val viewModel: HomeViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val map = LinkedHashMap<String, String>()
        // timestamp in seconds
        map["ts"] = (System.currentTimeMillis() / 1000).toString()
        // the query is signed over all of its parameters
        val http = RxHttpUtil.get("/api/product/filter")
            .addAllQuery(map)
            .addQuery("sign", sha256_HMAC_Map(map))
        // The result type is inferred from the parser, so productFilterLiveData must accept
        // whatever that parser yields.
        val memo = http.toParser(ProductFilterResponseParser()).await()
        viewModel.productFilterLiveData.value = memo
    }
}
