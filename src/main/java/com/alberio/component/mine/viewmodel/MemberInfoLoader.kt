/*
 * Fetches one member's detail by memberId and hands the MemberInfoModel to j on the member info
 * LiveData.
 */
package com.alberio.component.mine.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.mine.model.MemberInfoModel
import rxhttp.toResponse

suspend fun MineViewModel.loadMemberInfo(memberId: String) {
    val repository = mRepository
    val map: MutableMap<String, String> = LinkedHashMap()
    map["id"] = memberId
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    //拼接 签名sign
    val httpRequest = RxHttpUtil.get("/api/get-member-detail")
    httpRequest.addAllQuery(map)
    // I0 takes only id and ts, because "sign" is added afterwards.
    val sign = MediaSessionCompat.I0(map)
    httpRequest.addQuery("sign", sign)
    // If await throws, the exception leaves this function and j is never called.
    val data = httpRequest.toResponse<MemberInfoModel>().await()
    getMemberInfoLiveData().j(data)
}
