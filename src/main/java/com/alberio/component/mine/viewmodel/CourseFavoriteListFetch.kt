/*
 * Requests the favorite course list filtered by title, adds a sign query taken from
 * MediaSessionCompat.I0 over the parameters, and posts the parsed result to courseListLiveData.
 */
package com.alberio.component.mine.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.mine.repository.CourseFavoriteListResponseParser
import rxhttp.toParser

internal suspend fun MineViewModel.fetchCourseFavoriteList(title: String) {
    val mineRepository = repository
    // ts holds whole epoch seconds, so 1700000000999 ms becomes "1700000000"; it is added after
    // title, and the LinkedHashMap keeps that order.
    val params = linkedMapOf("title" to title).also { it["ts"] = (System.currentTimeMillis() / 1000).toString() }
    val request = RxHttpUtil.get("/api/favorite/course").apply {
        param.apply {
            addAllQuery(params)
            addQuery("sign", MediaSessionCompat.I0(params))
        }
    }
    // If await throws, postSuccess is skipped and the exception leaves this function.
    val bean = request.toParser(CourseFavoriteListResponseParser()).await()
    postSuccess(courseListLiveData, bean)
}
