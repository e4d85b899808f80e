/*
 * Loads a page of proposals filtered by keyword and creation range through a signed, timestamped
 * GET query, and publishes only the list field of the CommonRespModel to planListLiveData.
 * planListError shows a toast for a failure and switches stateLiveData to ERROR, unlike the
 * top-level requestPlanListError, which leaves the page state alone.
 */
package com.alberio.component.mine.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.alberio.base.base.state.State
import com.alberio.base.base.state.StateType
import com.alberio.common.model.CommonRespModel
import com.alberio.common.network.utils.RxHttpUtil
import com.hjq.toast.ToastUtils
import rxhttp.toResponse

suspend fun MineViewModel.requestPlanList(
    page: Int,
    pagSize: Int,
    keyword: String,
    createdStart: String,
    createdEnd: String
) {
    // The creation range and keyword are sent exactly as given, empty strings included, and they
    // are part of the signed map.
    val map = mutableMapOf<String, String>().apply {
        put("created_end", createdEnd)
        put("created_start", createdStart)
        put("keyword", keyword)
        put("pages", page.toString())
        put("page_size", pagSize.toString())
        // Timestamp in seconds
        put("ts", (System.currentTimeMillis() / 1000).toString())
    }
    val addAllQuery = RxHttpUtil.get("/api/proposal")
    addAllQuery.addAllQuery(map)
    // Signature over all query parameters
    addAllQuery.addQuery(
        "sign", MediaSessionCompat.K0(map)
    )
    // await throws when the request fails, so planListLiveData is written only after a response
    // has been parsed.
    val planListModel = addAllQuery.toResponse<CommonRespModel>().await()
    // Only the list field is published and the rest of the model is dropped; because of the safe
    // call, a null model gives null instead of an exception.
    planListLiveData.value = planListModel?.list
}

/**
 * Shows the error and switches the page to the error state.
 */
val MineViewModel.planListError: (Throwable) -> Unit
    get() = {
        ToastUtils.show(MediaSessionCompat.S(it))
        stateLiveData.value = State(StateType.ERROR)
    }
