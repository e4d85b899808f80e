package com.alberio.webview.viewmodel

import com.alberio.base.base.BaseViewModel
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.common.utils.sha256_HMAC_Map
import com.alberio.webview.repository.DoCourseReportResponseParser
import com.telvirel.coroutine.rxLifeScope
import rxhttp.toParser

/**
 * The web container's view model: reports the time spent on a course page.
 */
class WebViewModel : BaseViewModel() {

    /**
     * 保存用户课程学习数据
     */
    fun doCourseReport(courseId: String?, learnStart: String, learnEnd: String, played: String) =
        rxLifeScope.launch({
            val params = linkedMapOf<String, Any?>("id" to courseId)
            params["learn_end"] = learnEnd
            params["learn_start"] = learnStart
            params["played"] = played
            params["ts"] = System.currentTimeMillis() / 1000
            val http = RxHttpUtil.postJson("/api/course/report")
            http.addAll(params)
            // "sign" covers the fields above and is added only to the request.
            http.add("sign", sha256_HMAC_Map(params))
            // The answer is awaited and dropped.
            http.toParser(DoCourseReportResponseParser()).await()
        }, {
            //上报失败时不做提示
        })
}
