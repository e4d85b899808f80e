/*
 * Registers a WebViewService implementation with ARouter under the path "/webView/webView_service"
 * so it can be fetched by that path; its init does nothing.
 */
package com.alberio.webview.service

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.alberio.common.router.service.WebViewService

@Route(path = "/webView/webView_service")
class WebViewServiceImpl : WebViewService {

    /**
     * 实现接口的Init方法，如果没有别的需求，留空即可
     *
     * @param context ctx
     */
    override fun init(context: Context?) {}

}
