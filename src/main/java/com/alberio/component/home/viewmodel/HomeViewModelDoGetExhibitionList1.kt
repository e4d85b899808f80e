/*
 * Loads exhibition folders from the home exhibition endpoint and publishes only the response's
 * list to exhibitionModelsLiveData. The request is built like the other fetchers here, with a ts
 * query and a sign derived from the same map.
 */
package com.alberio.component.home.viewmodel

import com.alberio.common.model.CommonRespModel
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.home.model.ExhibitionFolderModel
import rxhttp.toResponse

class HomeViewModelDoGetExhibitionList1(private val viewModel: HomeViewModel) {
    suspend operator fun invoke(){
        val result = mutableMapOf<String, String>()
        // timestamp in seconds
        result["ts"] = (System.currentTimeMillis() / 1000).toString()
        val commonRespModel = RxHttpUtil.get("/api/home/exhibition")
            .addAllQuery(result)
            // signature computed over the query parameters
            .addQuery("sign", sha256_HMAC_Map(result))
            .toResponse<CommonRespModel<ExhibitionFolderModel>>().await()
        // If the response model is null, the safe call stores null rather than an empty list.
        viewModel.exhibitionModelsLiveData.value = commonRespModel?.list
    }
}
