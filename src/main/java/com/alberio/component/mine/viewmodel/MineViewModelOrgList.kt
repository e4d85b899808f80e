/*
 * Requests a page of companies that match an organisation name, using a signed, timestamped GET
 * query, and places the parsed OrgListRespModel in orgListLiveData. orgListRequest is the matching
 * failure handler: it shows a toast and sets stateLiveData to ERROR.
 */
package com.alberio.component.mine.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.alberio.base.base.state.State
import com.alberio.base.base.state.StateType
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.mine.model.OrgListRespModel
import com.hjq.toast.ToastUtils
import rxhttp.toResponse

suspend fun MineViewModel.requestOrgList(orgName: String, page: Int, pagSize: Int) {
    // Numbers are sent as decimal strings; for example, page 2 with pagSize 20 gives page=2 and
    // page_size=20.
    val map = mutableMapOf<String, String>().apply {
        put("name", orgName)
        put("page", page.toString())
        put("page_size", pagSize.toString())
        // Timestamp in seconds
        put("ts", (System.currentTimeMillis() / 1000).toString())
    }
    val addAllQuery =
        RxHttpUtil.get("/api/get-company-list-by-org-id")
    // All four entries are added to the query first, and sign is then built from the same map, so
    // ts must be set before signing.
    addAllQuery.addAllQuery(map)
    // Signature over all query parameters
    addAllQuery.addQuery(
        "sign", MediaSessionCompat.K0(map)
    )
    val policyListModel = addAllQuery.toResponse<OrgListRespModel>()
        .await()
    // This assigns LiveData.value directly, so the awaiting coroutine must resume on the main
    // thread.
    orgListLiveData.value = policyListModel
}

/**
 * Shows the error and switches the page to the error state.
 */
val MineViewModel.orgListRequest: (Throwable) -> Unit
    get() = {
        ToastUtils.show(MediaSessionCompat.S(it))
        stateLiveData.value = State(StateType.ERROR)
    }
