/*
 * Shows an H5 page in a WebView wrapped by AgentWeb, set up from intent extras in initParams, and
 * exposes a JavaScript bridge named "luckyinsAndroid" whose methods post their work to the UI
 * thread. shareModel is shared state: it comes from the intent or from the page's isShare call,
 * decides whether the title bar's share text is shown, and supplies what shareCurrentPage sends.
 * When uploadStudyTime is set, a Timer ticks a main-looper Handler once a second to count and
 * display seconds. The back key, the title back button on the first page and the close
 * confirmation then report start time, end time and duration through the view model, and onDestroy
 * cancels the timer.
 */
package com.alberio.webview.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.support.v4.media.session.MediaSessionCompat
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.alberio.base.views.CommonTitleBar
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alberio.base.base.BaseViewModel
import com.alberio.common.config.Url
import com.alberio.common.eventbus.MessageEvent
import com.alberio.common.helper.ArouterHelpter
import com.alberio.common.helper.DialogHelper
import com.alberio.common.helper.EventBusHelper
import com.alberio.common.helper.MMKVHelper
import com.alberio.common.model.OpenWebViewModel
import com.alberio.common.model.ShareModel
import com.alberio.common.utils.DateUtil
import com.alberio.share.bean.ShareContentBean
import com.alberio.webview.R
import com.alberio.webview.base.ActivityWebViewClient
import com.alberio.webview.base.BaseAgentWebViewActivity
import com.alberio.webview.databinding.ActivityCommonWebViewBinding
import com.alberio.webview.viewmodel.WebViewModel
import com.google.gson.reflect.TypeToken
import com.hjq.toast.ToastUtils
import com.just.agentweb.AgentWeb
import com.tencent.smtt.sdk.WebView
import org.json.JSONObject
import rxhttp.wrapper.utils.GsonUtil
import java.util.Date
import java.util.Timer
import java.util.TimerTask

/**
 * 通用 WebView 容器页
 *
 */
@Route(path = "/webView/webview_service")
class CommonWebViewActivity : BaseAgentWebViewActivity<WebViewModel, ActivityCommonWebViewBinding>() {
    /**
     * Null until the intent carries one or the page sends share JSON; updateShareButton shows the
     * share text only when this is non-null and has a non-empty url.
     */
    private var shareModel: ShareModel? = null

    /** 是否需要上报学习时长 */
    private var uploadStudyTime = false

    /** 学习时长计时器 */
    private var studyTimer: Timer? = null

    /** 学习秒数 */
    private var studyTime = 0

    /**
     * The same instance is set on the WebView directly and through AgentWeb, and
     * GetTokenFromAndroid reads its pageUrl to learn which page is calling.
     */
    private val webViewClient = ActivityWebViewClient(this)

    /**
     * Falls back to "" when the extra is absent, and is also the fallback page for the token
     * origin check.
     */
    private var webUrl: String = ""
    /**
     * Built with toString on a nullable value, so a missing extra becomes the text "null", which
     * reportStudyTime then sends as the course id.
     */
    private var courseId: String = ""

    /**
     * Bound to the main looper so the TextView can be changed from timer ticks, which run on the
     * Timer's own thread; only what == 1 is acted on, and each one adds exactly one second.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                //每秒执行
                studyTime++
                mViewDataBinding.tvStudyTime.text =
                    DateUtil.getHMSTime2(studyTime.toLong())
            }
        }
    }

    /**
     * Runs on the Timer thread and only posts what = 1 to the handler; obj is never read by
     * handleMessage.
     */
    private val timerTask: TimerTask = object : TimerTask() {
        override fun run() {
            val message = handler.obtainMessage()
            message.what = 1
            message.obj = ""
            message.sendToTarget()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_common_web_view


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initParams(bundle: Bundle?) {
        intent?.let {
            (it.getStringExtra("extra_web_title") as String?).toString()
            webUrl = it.getStringExtra("extra_web_url") ?: ""
            courseId = (it.getStringExtra("extra_course_id") as String?).toString()
            uploadStudyTime = it.getBooleanExtra("extra_upload_study_time", false)
            // Cast to a nullable type, so an absent extra leaves shareModel null and the share
            // text stays hidden.
            shareModel =
                it.getSerializableExtra("extra_share_model") as ShareModel?
        }
        // Kept so shareCurrentPage can use the displayed title when no shareModel is set.
        titleView = titleBar.titleView
        //状态栏
        titleBar.setFillStatusBar(false)
        //右边文字
        titleBar.setRightText(mContext.getString(R.string.common_title_share))
        titleBar.setRightTextSize(16)
        titleBar.setRightTextColor(
            ContextCompat.getColor(
                mContext, R.color.colorCommonBlue
            )
        )
        // The share text is styled here but hidden at once; updateShareButton and the bridge
        // decide later whether it appears.
        titleBar.setRightType(1)
        titleBar.hideRightText()


        TextUtils.isEmpty("------------------CommonWebViewActivity 请求url=$webUrl")
        // Created here and handed to AgentWeb through setWebView, so the settings and bridge added
        // below apply to the WebView that AgentWeb displays.
        webView = WebView(mContext)
        webView?.webViewClient = webViewClient

        // Fills webContainer at full size and starts loading webUrl immediately, passing it
        // unchanged even when it is "".
        agentWeb = AgentWeb.with(this)//传入Activity or Fragment
            .setAgentWebParent(mViewDataBinding.webContainer, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator()
            .setWebViewClient(webViewClient)
            .setWebChromeClient(webChromeClient)// 设置WebChromeClient对象
            .setWebView(webView)
            .createAgentWeb()
            .ready()
            .go(webUrl)

        webView?.settings?.let{
            it.mixedContentMode = 0
            it.javaScriptEnabled = true//打开javaScript权限
            it.supportZoom()
            it.builtInZoomControls = true
            it.displayZoomControls = false
            // Keeps the default agent and appends the marker "; cbtApp" to it.
            it.userAgentString=it.userAgentString+"; cbtApp"
        }

        //硬件加速
        webView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        //Android与JS销量通信的接口
        webView?.addJavascriptInterface(AppTokenClass(), "luckyinsAndroid")
        //更新分享按钮状态
        updateShareButton()

        // 如果需要学习时长上报，显示学习时间并开始计时
        if (uploadStudyTime) {
            mViewDataBinding.llStudyTime.visibility = View.VISIBLE
            studyTimer = Timer()
            // The first tick comes after 1000 ms, then one every 1000 ms, so after about 90 s
            // studyTime is about 90; learnStart marks the moment counting begins.
            studyTimer?.schedule(timerTask, 1000L, 1000L)
            learnStart=DateUtil.dateStr4(Date())
        }
    }
    /**
     * Stays "" when uploadStudyTime is false; reportStudyTime is only reached when that flag is
     * true.
     */
    private var learnStart:String=""
    private var learnEnd:String=""
    // 上报学习时长
    private fun reportStudyTime(){
        // learnEnd is overwritten on each call, and any exception from formatting or the view
        // model call is printed and swallowed so the exit that follows still happens; the timer
        // keeps running until onDestroy.
        try{
            learnEnd=DateUtil.dateStr4(Date())
            viewModel.doCourseReport(
                courseId,
                learnStart,
                learnEnd,
                DateUtil.getHMSTime2(studyTime.toLong())
            )
        }catch (e:Exception){e.printStackTrace()}
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // When AgentWeb consumes the key, for example by stepping back in web history, it returns
        // true and no report is made; the !! needs agentWeb to have been set in initParams.
        if (agentWeb?.handleKeyEvent(keyCode, event)!!) {
            return true
        }
        // The back key gets here only when AgentWeb did not take it; the report is sent before the
        // default back handling closes the page.
        if (uploadStudyTime && keyCode == KeyEvent.KEYCODE_BACK){
            reportStudyTime()
        }
        return super.onKeyDown(keyCode, event)

    }

    override fun createViewModel(): BaseViewModel {
        return WebViewModel()
    }

    override fun onRetry() {
    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun initEvent() {
        setTitleBarClickListener(titleBar) { option ->
            // 2：左侧返回，3：右侧分享，10：关闭
            when (option) {
                CommonTitleBar.leftImageEventCode -> handleBackClick()
                CommonTitleBar.rightTextEventCode -> shareCurrentPage()
                CommonTitleBar.globalEventCode -> showCloseWebPopup()
            }
        }
    }

    /**
     * Walks web history first; only on the first page is study time reported and the activity
     * finished.
     */
    private fun handleBackClick() {
        if (webView?.canGoBack() == true) {
            webView?.goBack()
        } else {
            // 如果需要学习时长上报，退出时调用上报接口
            if (uploadStudyTime) {
                reportStudyTime()
            }
            finish()
        }
    }

    private fun showCloseWebPopup() {
        // Study time is reported and the page closed only inside the confirm callback; dismissing
        // the dialog does nothing.
        MediaSessionCompat.showConfirm(mContext, "", "是否关闭当前页面？") {
            if (uploadStudyTime) {
                reportStudyTime()
            }
            finish()
        }

    }

    /**
     * 分享当前页面
     */
    private fun shareCurrentPage() {
        // Defaults come from the visible title, an empty description and image, and the start URL;
        // a shareModel replaces all four, turning a null title or image into "" but keeping
        // description and url nullable.
        var title = titleView?.text.toString()
        var description: String? = ""
        var imageUrl = ""
        var pageUrl: String? = webUrl

        shareModel?.let {
            title = it.title ?: ""
            description = it.description
            imageUrl = it.image ?: ""
            pageUrl = it.url

            // 只有当 is_sale_online=1、sale_way=1 且 insure_url 不为空时，才允许分享海报
            if (it.is_sale_online == 1 && it.sale_way == 1 && !TextUtils.isEmpty(it.insure_url)) {
                // The flag is only ever set true on the shared model, never cleared. For example,
                // is_sale_online 1, sale_way 1 and a non-empty insure_url turn it on, while
                // sale_way 2 leaves it as it was.
                it.shareToPoster = true
            }
        }

        val shareContent = ShareContentBean(
            shareType = ShareContentBean.ShareType.WEB_TYPE,
            bitmap = null,
            imageUrl = imageUrl,
            imageFile = null,
            webUrl = pageUrl,
            title = title,
            desc = description
        )

        // 弹出分享弹窗
        showShareDialogWithOptions(
            shareContent = shareContent,
            rootVisible = shareModel?.shareToPoster ?: false,
            saveVisible = false,
            share = shareModel
        )
    }

    /**
     * H5 分享事件：解析分享数据并更新分享按钮
     */
    private fun handleH5ShareEvent(shareData: String) {
        TextUtils.isEmpty("------js to android share data=$shareData")
        // Bridge calls arrive off the UI thread, so parsing and the title bar update are posted to
        // it.
        runOnUiThread {
            try {
                shareModel = GsonUtil.fromJson<ShareModel>(
                    shareData,
                    object : TypeToken<ShareModel?>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Runs even when parsing throws; in that case the assignment never happened, so
                // the earlier shareModel decides the button.
                updateShareButton()
            }
        }
    }

    /**
     * H5 openNativePage 事件：{"path":"/home/sign_in","query":{}}
     */
    private fun handleH5openNativePageEvent(shareData: String) {
        TextUtils.isEmpty("js to android -->openNativePage data=$shareData")
        runOnUiThread {
            try {
                // getString and getJSONObject throw when "path" or "query" is missing, so the
                // whole request is dropped even for paths that never read query.
                val nativePathBean = JSONObject(shareData)
                val path = nativePathBean.getString("path")
                val queryJson = nativePathBean.getJSONObject("query")
                // 商品PK页面，携带id跳转
                if (path.contains("/home/product_pk")) {
                    // 取出id
                    val id = queryJson.getString("id")
                    // For a path containing /home/product_pk, such as
                    // {"path":"/home/product_pk","query":{"id":"42"}}, the path itself becomes the
                    // ARouter URI and "42" is passed as extra_product_id; every other path goes to
                    // ArouterHelpter.navigateToUrl.
                    val uri = Uri.parse(path)
                    ARouter.getInstance().build(uri).withString(
                        "extra_product_id", id ?: ""
                    ).navigation()
                } else ArouterHelpter.navigateToUrl(path)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 展示二维码弹窗
     *
     * 参数格式：{"url":"https://img.example/qrcode.jpg"}
     */
    private fun handleH5showQRCodeEvent(shareData: String) {
        runOnUiThread {
            try {
                // A missing or malformed "url" throws here, so no dialog is shown.
                val jsonObject = JSONObject(shareData)
                val url = jsonObject.getString("url")
                // 展示二维码弹窗
                DialogHelper.showInsureCodeDialog(mContext, url)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * H5打开新的网页
     *
     * 参数格式：{"url":"https://www.baidu.com","type":"HTML","shareData":{}}
     * - url: 网页链接
     * - type: 网页类型，"HTML" 表示普通网页，"PDF" 表示 PDF 文件
     * - shareData: 需要分享的数据（可选）
     */
    private fun handleH5OpenWebViewEvent(shareData: String) {
        TextUtils.isEmpty("js to android 跳转webView=$shareData")
        runOnUiThread {
            try {
                val openWebViewModel = GsonUtil.fromJson<OpenWebViewModel>(
                    shareData,
                    object : TypeToken<OpenWebViewModel?>() {}.type
                )
                
                // Matching is exact and case-sensitive; any other type, or a null one, matches no
                // branch and nothing is opened.
                when (openWebViewModel.type) {
                    "HTML" -> {
                        // 普通网页直接跳转
                        ArouterHelpter.run {
                            openWebView(openWebViewModel.url, openWebViewModel.shareData)
                        }
                    }

                    "PDF" -> {
                        // PDF 文件使用 TbsFilePreviewActivity 打开
                        val intent = Intent(mContext, TbsFilePreviewActivity::class.java)
                        // Uses the same extra key that this activity reads for its own URL.
                        intent.putExtra("extra_web_url", openWebViewModel.url)
                        mContext.startActivity(intent)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * H5 注册成功事件
     *
     * 参数格式：{"token":"string"}
     * - token: 用户 token
     */
    private fun handleH5RegisterSuccessEvent(shareData: String) {
        runOnUiThread {
            // 注册成功，返回上一页面并携带token
            val resultIntent = Intent()
            // A bad or tokenless payload only loses the token extra; the toast, RESULT_OK and
            // finish below still happen.
            try {
                val jsonObject = JSONObject(shareData)
                val token = jsonObject.getString("token")
                resultIntent.putExtra("token", token)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            ToastUtils.show("注册成功")
            setResult(RESULT_OK, resultIntent)
            finish()
        }
    }

    private fun setTokenInvalid(shareData: String?) {
        // Calls onLoginOut and then closes this page without reporting study time.
        runOnUiThread {
            TextUtils.isEmpty("----js to android-->tokenInvalid:$shareData")
            MediaSessionCompat.onLoginOut()
            finish()
        }
    }

    /**
     * 与js交互的接口
     */
    inner class AppTokenClass {

        /**
         * Each bridge method except GetTokenFromAndroid returns "" to the page and passes a null
         * argument on as "". Being an inner class lets these methods reach the activity's state.
         */
        @JavascriptInterface
        fun isShare(shareData: String?): String {
            handleH5ShareEvent(shareData ?: "")
            return ""
        }

        @JavascriptInterface
        fun openNativePage(shareData: String?): String {
            handleH5openNativePageEvent(shareData ?: "")
            return ""
        }

        @JavascriptInterface
        fun goBack(shareData: String?): String {
            // Closes the activity outright rather than stepping back in web history, and skips the
            // study-time report.
            runOnUiThread {
                finish()
            }
            return ""
        }

        @JavascriptInterface
        fun showQrcode(shareData: String?): String {
            handleH5showQRCodeEvent(shareData ?: "")
            return ""
        }

        @JavascriptInterface
        fun openWebView(shareData: String?): String {
            handleH5OpenWebViewEvent(shareData ?: "")
            return ""
        }

        @JavascriptInterface
        fun registerSuccess(shareData: String?): String {
            handleH5RegisterSuccessEvent(shareData ?: "")
            return ""
        }

        @JavascriptInterface
        fun tokenInvalid(shareData: String?): String {
            setTokenInvalid(shareData)
            return ""
        }

        /**隐藏分享*/
        @JavascriptInterface
        fun hideShare(shareData: String?): String {
            // Hides the share text whatever shareModel holds; a later isShare call can show it
            // again through updateShareButton.
            runOnUiThread {
                // 隐藏分享按钮
                titleBar.hideRightText()
            }
            return ""
        }
        /** js到Android，显示关闭*/
        @JavascriptInterface
        fun isShowClose(shareData: String?): String {
            // Only ever makes the close button visible; nothing in the bridge hides it again.
            runOnUiThread {
                // 显示关闭按钮
                titleBar.setCloseButtonVisible(true)
            }
            return ""
        }

        @JavascriptInterface
        fun JsToAndroid(vararg T: Any) {
        }

        /** 发送事件 3004 后关闭当前页面*/
        @JavascriptInterface
        fun updatePlan(shareData: String?): String {
            // Posts a MessageEvent with code 3004 before finishing; no study-time report is made
            // on this path.
            runOnUiThread {
                EventBusHelper.post(MessageEvent("", 3004))
                // 关闭当前页面
                finish()
            }
            return ""
        }

        @JavascriptInterface
        fun GetTokenFromAndroid(): String {
            TextUtils.isEmpty("GetDateFromAndroid()-js来获取token了")
            // token 只交给 App 自己服务器（scheme+host+port 相同）上的页面，其他页面得到空串
            val page = Uri.parse(webViewClient.pageUrl ?: webUrl)
            val ownPage = listOf(Url.webUrl, Url.fileUrl, Url.baseUrl, Url.loginUrl).map { Uri.parse(it) }.any {
                // Scheme and host are compared without regard to case and the port exactly.
                // getPort gives -1 when no port is written, so a page with an explicit :443 does
                // not match a configured https URL that has no port; configured URLs without a
                // host never match.
                it.host != null && it.scheme.equals(page.scheme, true) && it.host.equals(page.host, true) && it.port == page.port
            }
            // Only a matching page gets the value stored under key_global_token; every other page
            // gets "".
            return if (ownPage) MMKVHelper.getString("key_global_token") else ""
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (studyTimer != null) {
            // Stops further ticks; without this the Timer thread would keep posting to the handler
            // after the page is gone.
            studyTimer?.cancel()
        }
    }

    private fun updateShareButton() {
        // A shareModel whose url is null or "" counts as nothing to share, so the text is hidden.
        val shareData = shareModel?.takeIf { !TextUtils.isEmpty(it.url) }
        if (shareData != null) {
            titleBar.showRightText()
        } else {
            titleBar.hideRightText()
        }
    }

    companion object {
        /**
         * Sends only the title and URL, so no course id or study timer applies; a null url becomes
         * "" in initParams. The given context is returned unchanged.
         */
        fun start(context: Context, title: String, url: String?): Context {
            val intent = Intent(context, CommonWebViewActivity::class.java)
            intent.putExtra("extra_web_title", title)
            intent.putExtra("extra_web_url",url)
            context.startActivity(intent)
            return context
        }
    }

}
