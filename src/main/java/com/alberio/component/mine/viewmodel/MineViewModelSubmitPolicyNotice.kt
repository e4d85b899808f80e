/*
 * Submits a signed check for a company and order, then publishes the parsed PolicyNoticeRespModel
 * through policyNoticeRespModelLiveData.
 */
package com.alberio.component.mine.viewmodel

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.mine.model.order.PolicyNoticeRespModel
import java.util.LinkedHashMap
import rxhttp.toResponse

suspend fun MineViewModel.doSubmitPolicyNotice(companyId: String?, company_type: Int, order_id: String?) {
    // Insertion order is company_id, company_type, order_id, ts for both body and signature.
    val map = LinkedHashMap<String, Any>()
    // Null ids become empty strings, so the request still builds.
    map["company_id"] = companyId ?: ""
    // Stays an Int, while ts is a String.
    map["company_type"] = company_type
    map["order_id"] = order_id ?: ""
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    val http = RxHttpUtil.postJson("/api/my/exhibition-area-check")
    http.param.addAll(map)
    // signature over the request parameters
    http.param.add("sign", sha256_HMAC_Map(map))
    http.toResponse<PolicyNoticeRespModel>().await()
        .also {
            // Observers get the model only after await succeeds.
            policyNoticeRespModelLiveData.setValue(it)
        }
}
