/*
 * Builds a signed GET request to /api/commission from the caller's parameters plus a seconds
 * timestamp, awaits the CommissionRespModel and hands it to commissionRespModelLiveData.
 */
package com.alberio.component.mine.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.mine.model.CommissionRespModel
import com.alberio.component.mine.repository.MineRepository
import kotlinx.coroutines.CoroutineScope
import rxhttp.toResponse

internal class MineViewModelDoGetCommissionList(
    private val viewModel: MineViewModel,
    private val params: MutableMap<String, String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository: MineRepository = viewModel.repository
        // Writes into the caller's own map, overwriting any earlier "ts"; 1700000000123 ms becomes
        // "1700000000".
        params["ts"] = System.currentTimeMillis().div(1000L).toString()
        // associateBy yields an insertion-ordered map, so keys stay sorted: {ts, page, a} becomes
        // a, page, ts.
        val entiresParams =
            params.toMap().entries.sortedBy { it.key }.associateBy({ it.key }, { it.value })

        val http = RxHttpUtil.get("/api/commission")
        http.param.addAllQuery(entiresParams)
        // The signature covers the sorted query parameters, timestamp included
        val sign = MediaSessionCompat.K0(entiresParams)
        http.param.addQuery("sign", sign)
        val model = http.toResponse<CommissionRespModel>().await()
        viewModel.commissionRespModelLiveData.j(
            model
        )
    }
}
