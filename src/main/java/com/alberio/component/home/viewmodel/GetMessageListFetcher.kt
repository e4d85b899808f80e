/*
 * Requests one page of messages with page, page_size, a seconds timestamp and a sign value taken
 * from that same map, then suspends until the response can be stored in messageListLiveData;
 * failures throw out of fetch.
 */
package com.alberio.component.home.viewmodel

import android.support.v4.media.session.MediaSessionCompat

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.home.model.MessageRespModel

import java.util.LinkedHashMap

import rxhttp.toResponse

class GetMessageListFetcher(private val viewModel: HomeViewModel, private val page: Int, private val pageSize: Int) {

    suspend fun fetch() {
        // 获取消息列表请求参数
        val messageListParams = LinkedHashMap<String, String>()
        // LinkedHashMap keeps insertion order, so addAllQuery and K0 both see page, page_size, ts
        // in this sequence.
        messageListParams["page"] = page.toString()
        messageListParams["page_size"] = pageSize.toString()
        messageListParams["ts"] = (System.currentTimeMillis() / 1000).toString()
        // sign 为请求参数的签名
        val messageListResp: MessageRespModel = RxHttpUtil.get("/api/message")
            .addAllQuery(messageListParams)
            .addQuery("sign", MediaSessionCompat.K0(messageListParams))
            .toResponse<MessageRespModel>()
            .await()

        viewModel.messageListLiveData.value = messageListResp
    }

}
