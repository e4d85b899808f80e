/*
 * A Chrome client for CommonTbsWebViewActivity's WebView that takes the activity at construction
 * and leaves progress updates empty.
 */
package com.alberio.webview.ui

import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

class InitWebSettingsChromeClient(val activity : CommonTbsWebViewActivity) : WebChromeClient(){

    override fun onProgressChanged(webView: WebView?, progress: Int) {
    }
}
