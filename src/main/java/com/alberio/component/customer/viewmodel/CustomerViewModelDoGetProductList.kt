/*
 * Loads one page of products through a GET whose query parameters are sorted by key and signed
 * with sha256_HMAC_Map, then publishes the response's list to productListLiveData.
 */
package com.alberio.component.customer.viewmodel

import android.text.TextUtils
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.customer.repository.CustomerRepositoryDoGetProductListResponse
import rxhttp.toParser

suspend fun CustomerViewModel.fetchProductList(
    productCategoryId: String?,
    page: Int,
    pageSize: Int,
    companyId: String?,
    name: String?
) {
    val param = mutableMapOf<String, String?>()
    // TextUtils.isEmpty is true for both null and "", so in either case cat_id is left out of the
    // query and the signature.
    if (!TextUtils.isEmpty(productCategoryId)) {
        param["cat_id"] = productCategoryId
    }
    param["company_id"] = companyId
    param["name"] = name
    param["page"] = page.toString()
    param["page_size"] = pageSize.toString()
    param["ts"] = (System.currentTimeMillis() / 1000).toString()
    // Sorting fixes the key order, for example cat_id, company_id, name, page, page_size, ts, and
    // the query and the signed map share it.
    val sortedParam = param.toSortedMap()
    val http = RxHttpUtil.get("/api/product")
    http.addAllQuery(sortedParam)
    // signature over the sorted query parameters
    val sign = sha256_HMAC_Map(sortedParam)
    http.addQuery("sign", sign)
    http.toParser(CustomerRepositoryDoGetProductListResponse())
        .await()
        .also {
            productListLiveData.value = it?.list
        }
}
