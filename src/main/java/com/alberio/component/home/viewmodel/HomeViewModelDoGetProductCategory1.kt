/*
 * Requests the product category list as a coroutine body. It sends only a seconds timestamp plus a
 * signature, which is computed before sign itself is added to the query, and publishes the parsed
 * ProductCategoryRespModel on productCategoryLiveData.
 */
package com.alberio.component.home.viewmodel

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.home.model.ProductCategoryRespModel
import com.alberio.component.home.repository.ProductCategoryResponseParser
import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineScope
import rxhttp.toParser

class HomeViewModelDoGetProductCategory1(
    private val viewModel: HomeViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val map = LinkedHashMap<String, String>()
        // timestamp in seconds
        map["ts"] = (System.currentTimeMillis() / 1000).toString()
        // the query is signed over all of its parameters
        val http = RxHttpUtil.get("/api/product/category")
            .addAllQuery(map)
            .addQuery("sign", sha256_HMAC_Map(map))
        // await suspends until the response has been parsed. A thrown error skips the assignment
        // below and leaves productCategoryLiveData unchanged.
        val memo: ProductCategoryRespModel = http.toParser(ProductCategoryResponseParser()).await()
        viewModel.productCategoryLiveData.value = memo
    }
}
