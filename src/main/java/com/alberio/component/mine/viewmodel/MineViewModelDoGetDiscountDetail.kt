package com.alberio.component.mine.viewmodel

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.mine.model.DiscountRespModel
import com.alberio.component.mine.repository.MineRepository
import kotlinx.coroutines.CoroutineScope
import rxhttp.toResponse

internal class MineViewModelDoGetDiscountDetail(
    private val viewModel: MineViewModel,
    private val id: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository: MineRepository = viewModel.mRepository
        // linkedMapOf keeps insertion order, so id precedes ts in both the query and the sha256_HMAC_Map input;
        // nothing is sorted.
        val params = linkedMapOf("id" to id)
        // Whole seconds, e.g. 1234567 ms gives "1234".
        params["ts"] = System.currentTimeMillis().div(1000L).toString()

        val http = RxHttpUtil.get("/api/tools/discount/detail")
        http.param.addAllQuery(params)
        // The signature covers the query parameters, timestamp included
        val sign = sha256_HMAC_Map(params)
        // Appended last so sign stays outside its own input.
        http.param.addQuery("sign", sign)
        val model = http.toResponse<DiscountRespModel>().await()
        viewModel.discountDetailLiveData.setValue(
            model
        )
    }
}
