/*
 * Tracks page loads for a web view hosted by a BaseAgentWebViewActivity. onPageStarted records the
 * URL in pageUrl. onPageFinished shows the title bar's close button once the back-forward history
 * holds more than one entry. Main-frame load and HTTP errors call the activity's onLoadError and
 * are logged. SSL errors cancel the load.
 */
package com.alberio.webview.base

import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import com.alberio.webview.ui.CommonWebViewActivity
import com.just.agentweb.WebViewClient
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView

class ActivityWebViewClient(val activity: BaseAgentWebViewActivity<*,*>) : WebViewClient() {
    /** The URL of the page the WebView is on, as its last onPageStarted reported it (read off the main thread by the JS bridge). */
    @Volatile
    var pageUrl: String? = null

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        pageUrl = url
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        val list = view?.copyBackForwardList()
        // Requires the host to be a CommonWebViewActivity; any other BaseAgentWebViewActivity
        // makes this cast throw ClassCastException.
        val activity = activity as CommonWebViewActivity
        // With one history entry the button is left as is; from the second page onward it is made
        // visible. It is never hidden here.
        if (null != list && list.size > 1) {
            activity.titleBar.setCloseButtonVisible(true)
        }
    }

    override fun onReceivedError(webView: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(webView, request, error)
        // True when the request is null or targets the main frame, so only failed subresources
        // such as images skip onLoadError.
        if (request?.isForMainFrame != false) {
            activity.onLoadError()
        }

        // The error is only logged on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Log.e(activity.logTag, "-------------------------commonWebView onReceivedError:" + error?.description )
        }
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        super.onReceivedHttpError(view, request, errorResponse)
        if (request?.isForMainFrame != false) {
            activity.onLoadError()
        }

        Log.e(activity.logTag, "-------------------------commonWebView onReceivedHttpError: statusCode=${errorResponse?.statusCode} ," +
                "error=${errorResponse?.toString()} " +
                ",mReasonPhrase = ${errorResponse?.reasonPhrase}")
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // Cancelling before super means every SSL error stops the load instead of proceeding.
        handler?.cancel()
        super.onReceivedSslError(view, handler, error);
    }
}
