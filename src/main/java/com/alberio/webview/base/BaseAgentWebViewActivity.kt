/*
 * Shared base for AgentWeb pages: it forwards pause, resume and destroy to AgentWeb's web
 * lifecycle, shortens received page titles for titleView, and answers file-chooser requests from
 * web pages. On API 30 and above, onShowFileChooser stores the page's callback in filePathCallback
 * and shows a ChoosePicturePopup. The chosen item leads through a companion function to a
 * permission request, then a photo pick or camera capture, whose Uri or null is delivered through
 * that stored callback. Dismissing the popup without a choice delivers null.
 */
package com.alberio.webview.base

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.text.TextUtils
import android.util.Log
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.alberio.base.base.BaseViewModel
import com.alberio.common.base.BaseCommonVmDbActivity
import com.alberio.common.utils.PhotoUtils
import com.alberio.common.views.popup.ChoosePicturePopup
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebView
import com.xuexiang.xutil.app.PathUtils

abstract class BaseAgentWebViewActivity<VM : BaseViewModel, V : ViewDataBinding> : BaseCommonVmDbActivity<VM, V>() {

    val logTag = "BaseAgentWebView"

    protected var agentWeb: AgentWeb? = null

    var webView: WebView? = null

    var titleView: TextView? = null

    /**
     * Called by ActivityWebViewClient when a main-frame request fails or returns an HTTP error.
     */
    fun onLoadError() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so it already holds false while the superclass's
        // onCreate runs.
        fixedPortrait = false
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // The cache is cleared and the web lifecycle destroyed before super.onDestroy; with
        // agentWeb still null, these calls and the pause and resume forwards do nothing.
        agentWeb?.clearWebCache()
        agentWeb?.webLifeCycle?.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        agentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        agentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }


    /**
     * 处理上传文件或者拍照
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    protected var webChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            Log.i(logTag, "onProgressChanged:${newProgress}  view:${view}")
        }


        override fun onReceivedTitle(view: WebView?, titleme: String) {
            super.onReceivedTitle(view, titleme)
            if (null != titleView && !TextUtils.isEmpty(titleme)) {
                var title: String = titleme
                // A 20-character title shows as its first 12 characters plus "...", 15 in all; one
                // of exactly 12 is shown whole.
                if(title.length > 12){
                    title = "${title.substring(0,12)}..."
                }
                titleView?.text = title
            }
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: com.tencent.smtt.sdk.WebChromeClient.FileChooserParams?
        ): Boolean {
            // Below API 30 the superclass's chooser handling is used and nothing below runs.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
            }

            // Stored on the activity so the companion permission flows, which receive only the
            // activity, can answer the page later.
            this@BaseAgentWebViewActivity.filePathCallback = filePathCallback
            val pop = ChoosePicturePopup(this@BaseAgentWebViewActivity.contextActivity)
            // Set by any item click, so the dismiss handler leaves the answer to that item's flow.
            var picked = false
            pop.setOnItemClickListener { position ->
                picked = true
                // Position 1 starts the album flow and 2 the camera flow; any other position
                // answers the page with null at once.
                when (position) {
                    1 -> {//相册
                        requestStoragePermission(this@BaseAgentWebViewActivity)
                    }
                    2 -> {
                        requestCameraPermission(this@BaseAgentWebViewActivity)
                    }
                    else -> {
                        this@BaseAgentWebViewActivity.filePathCallback?.onReceiveValue(null)
                    }
                }
            }
            XPopup.Builder(this@BaseAgentWebViewActivity.contextActivity)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onDismiss(popupView: BasePopupView?) {
                        // Posted so the picked check runs in a later main-thread message than the
                        // dismiss callback; if no item was clicked, the page receives null and its
                        // file request does not stay pending.
                        this@BaseAgentWebViewActivity.window.decorView.post {
                            if (!picked) filePathCallback?.onReceiveValue(null)
                        }
                    }
                })
                .asCustom(pop)
            pop.show()
            // Returning true tells the web view that the chooser is handled here and that the
            // callback will be answered.
            return true
        }
    }

    companion object {

        /**
         * 请求相机访问权限
         */
        fun requestCameraPermission(activity: BaseAgentWebViewActivity<*, *>) {
            // The trailing lambda runs a PhotoUtils camera capture; a successful non-null Uri
            // reaches the page as a one-element array, and anything else reaches it as null.
            MediaSessionCompat.requestPermissions(
                activity.contextActivity,
                arrayOf(
                    "android.permission.CAMERA",
                    "android.permission.ACCESS_FINE_LOCATION"
                )
            ) {

                PhotoUtils.requestCamera(activity.activity as FragmentActivity) { uri, success, errorDesc ->
                    if (success && uri != null) {
                        try {
                            // An exception thrown while handing over the Uri is printed and not
                            // rethrown.
                            activity.filePathCallback?.onReceiveValue(arrayOf(uri))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        activity.filePathCallback?.onReceiveValue(null)
                    }
                }

            }
        }

        /**
         * 请求存储权限
         */
        fun requestStoragePermission(activity: BaseAgentWebViewActivity<*, *>) {
            // Same shape as the camera flow, but PhotoUtils.requestStorage picks an existing
            // image; the file path resolved from the Uri is only logged, and the page still
            // receives the Uri itself.
            MediaSessionCompat.requestPermissions(
                activity.contextActivity,
                arrayOf(
                    "android.permission.MANAGE_EXTERNAL_STORAGE",
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION"
                )
            ) {
                PhotoUtils.requestStorage(
                    activity.activity as FragmentActivity
                ) { uri, success, errorDesc ->
                    if (success && uri != null) {
                        try {
                            Log.e("tag", "---------------uri path=${PathUtils.getFilePathByUri(uri)}")
                            activity.filePathCallback?.onReceiveValue(arrayOf(uri))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        activity.filePathCallback?.onReceiveValue(null)
                    }
                }
            }

        }

    }
}
