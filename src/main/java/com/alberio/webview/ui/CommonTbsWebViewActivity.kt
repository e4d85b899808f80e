/*
 * Hosts a Tencent TBS WebView inside the screen's webViewContainer. initParams creates the view if
 * none exists, attaches it, configures its settings and installs InitWebSettingsWebViewClient and
 * InitWebSettingsChromeClient. onPause and onResume forward the activity lifecycle to the view.
 * onDestroy tears the view down and clears the field before the base class finishes.
 */
package com.alberio.webview.ui

import android.os.Bundle
import android.view.ViewGroup

import com.alberio.base.activity.BaseVmDbActivity
import com.alberio.base.base.BaseViewModel
import com.alberio.webview.R
import com.alberio.webview.databinding.ActivityCommonTbsWebViewBinding
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView

class CommonTbsWebViewActivity : BaseVmDbActivity<BaseViewModel, ActivityCommonTbsWebViewBinding>() {

    var webView:WebView? = null
    var webSettings: WebSettings? = null

    override fun getLayoutId(): Int = R.layout.activity_common_tbs_web_view
    override fun initView() {
    }

    override fun initParams(bundle: Bundle?) {

        // Creating the view only when the field is null means a repeated initParams call reuses
        // the same instance instead of building a second one.
        if (webView == null) {
            webView = WebView(contextActivity)
        }

        viewDataBinding.webViewContainer.addView(webView)

        webSettings = webView?.settings

        // Zoom is enabled but the on-screen controls are hidden, so pinch zoom still works. A wide
        // viewport with overview mode fits the page to the screen width. The clients are attached
        // inside this block, so this@CommonTbsWebViewActivity is needed to pass the activity
        // rather than the settings object.
        webSettings?.run {
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            useWideViewPort = true
            loadWithOverviewMode = true
            setAppCacheEnabled(true)
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            cacheMode = 2
            domStorageEnabled = true
            defaultTextEncodingName = "utf-8"
            blockNetworkImage = false

            loadsImagesAutomatically = true

            webView?.webViewClient = InitWebSettingsWebViewClient()
            webView?.webChromeClient = InitWebSettingsChromeClient(this@CommonTbsWebViewActivity)
        }


    }

    override fun initData() {
    }

    override fun onRetry() {
    }

    override fun createViewModel(): BaseViewModel = BaseViewModel()

    override fun onDestroy() {
        // Teardown stops loading, pauses the view, clears its cache and history, detaches it from
        // its parent and then destroys it.
        if (webView != null) {
            webView?.run {
                stopLoading()
                onPause()

                // 清空缓存（包括图片）
                clearCache(true)
                //清除历史浏览记录
                clearHistory()

                removeAllViews()
                destroyDrawingCache()

                // 从父布局移除 webview
                (parent as ViewGroup).removeView(webView)
                removeAllViews()
                destroy()
            }
            // Clearing the field makes the later null-safe calls in onPause and onResume do
            // nothing.
            webView = null
        }
        super.onDestroy()
    }

    /**
     * The WebView pauses and resumes together with the activity.
     */
    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

}
