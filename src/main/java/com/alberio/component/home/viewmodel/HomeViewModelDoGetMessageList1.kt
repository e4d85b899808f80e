/*
 * Fetches one page of messages as a coroutine body. It builds a query with the paging values and a
 * seconds timestamp, appends a signature computed from that query, awaits the response parsed into
 * MessageRespModel, and publishes it on messageListLiveData.
 */
package com.alberio.component.home.viewmodel

import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.component.home.model.MessageRespModel
import com.alberio.component.home.repository.MessageListResponseParser
import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineScope
import rxhttp.toParser

class HomeViewModelDoGetMessageList1(
    private val viewModel: HomeViewModel,
    private val page: Int,
    private val pageSize: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val map = LinkedHashMap<String, String>()
        // Paging values are sent as decimal strings: page 2 and pageSize 20 give page=2 and
        // page_size=20.
        map["page"] = page.toString()
        map["page_size"] = pageSize.toString()
        // timestamp in seconds
        map["ts"] = (System.currentTimeMillis() / 1000).toString()
        // the query is signed over all of its parameters
        val http = RxHttpUtil.get("/api/message")
            .addAllQuery(map)
            .addQuery("sign", sha256_HMAC_Map(map))
        // If the request or parsing fails, await throws, so messageListLiveData keeps its previous
        // value and the error reaches whoever launched this block.
        val memo: MessageRespModel = http.toParser(MessageListResponseParser()).await()
        viewModel.messageListLiveData.value = memo
    }
}
