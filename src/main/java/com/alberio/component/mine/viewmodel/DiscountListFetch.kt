/*
 * Fetches discounts filtered by type, name, company ids and category, attaches a sign from
 * sha256_HMAC_Map over those parameters, and posts only the list field of the parsed response to
 * discountListLiveData.
 */
package com.alberio.component.mine.viewmodel

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.mine.repository.DiscountListParser
import rxhttp.toParser

internal suspend fun MineViewModel.fetchDiscountList(type: Int, name: String, companyIds: String, category: String) {
    val mineRepository = mRepository
    // LinkedHashMap keeps insertion order, so keys iterate alphabetically: category, company_ids,
    // name, ts, type.
    val params = linkedMapOf("category" to category, "company_ids" to companyIds)
        .also { it["name"] = name }
        .also { it["ts"] = (System.currentTimeMillis() / 1000).toString() }
        .also { it["type"] = type.toString() }
    val request = RxHttpUtil.get("/api/tools/discount").apply {
        param.apply {
            addAllQuery(params)
            addQuery("sign", sha256_HMAC_Map(params))
        }
    }
    val bean = request.toParser(DiscountListParser()).await()
    // A null bean posts null instead of a list; a failure thrown by await skips this post.
    postSuccess(discountListLiveData, bean?.list)
}
