/*
 * A WebViewClient for CommonTbsWebViewActivity. Both shouldOverrideUrlLoading overloads return
 * false, one taking a request object and one taking a URL string, so every navigation stays inside
 * the same WebView. The page start and finish callbacks only delegate to the base class.
 */
package com.alberio.webview.ui

import android.graphics.Bitmap

import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class InitWebSettingsWebViewClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return false
    }

    override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
        // 返回“true”表示主机应用程序应停止加载URL。
        // 返回“false”表示当前的webview可以继续执行URL的加载。
        return false
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

    }

    override fun onPageFinished(webView: WebView?, url: String?) {
        super.onPageFinished(webView, url)

    }

}
