/*
 * Fetches the home payload from /api/home with a ts query and a sign from K0, then stores the
 * HomeModel in homeData. await suspends until the parsed response arrives, and any failure
 * propagates to the caller.
 */
package com.alberio.component.home.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.home.model.HomeModel
import rxhttp.toResponse

class HomeViewModelDoGetHomeData1(private val viewModel: HomeViewModel) {

    suspend operator fun invoke(){
        val result = mutableMapOf<String, String>()
        // timestamp in seconds
        result["ts"] = (System.currentTimeMillis() / 1000).toString()
        val respModel = RxHttpUtil.get("/api/home")
            .addAllQuery(result)
            // signature computed over the query parameters
            .addQuery("sign", MediaSessionCompat.K0(result))
            .toResponse<HomeModel>().await()
        viewModel.homeData.value = respModel
    }
}
