/*
 * Wraps ARouter navigation. navigateToUrl turns an optional query string into string extras on a
 * route, and openUri opens a route with no extras. The other methods build fixed routes with named
 * extras. The agreement and privacy pages reuse openWebView with paths appended to Url.webUrl.
 * Only navigateToUrl and openUri catch and print exceptions; the fixed-route builders let them
 * propagate.
 */
package com.alberio.common.helper

import android.net.Uri
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.alberio.common.config.Url
import com.alberio.common.model.MineInfoModel
import com.alberio.common.model.ShareModel

object ArouterHelpter {

    /**
     * Null or empty input returns at once. A URL containing "?" is split at every "?", and only
     * the first two pieces are used, so "/a/b?x=1&y=2" opens /a/b with extras x="1" and y="2".
     */
    fun navigateToUrl(url: String?) {
        if (TextUtils.isEmpty(url)) {
            return
        }

        if (url!!.contains("?")) {
            val splits = url.split("?")
            if (splits.isEmpty()) {
                openUri(url)
            } else {
                val prefixUrl = splits.first()
                // A trailing "?" still yields two pieces, the second empty, so "/a/b?" opens /a/b
                // with no extras.
                if (splits.size > 1) {
                    val last = splits[1]
                    val parameters = HashMap<String, String>()
                    try {
                        last.split("&".toRegex()).toTypedArray().forEach { item ->
                            val parameterItems = item.split("=".toRegex()).toTypedArray()
                            // Items without exactly one "=" are dropped, so "flag" and "a=b=c" add
                            // nothing. A repeated key keeps its last value.
                            if (parameterItems.size == 2) {
                                parameters[parameterItems[0]] = parameterItems[1]
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    try {
                        val postcard = ARouter.getInstance().build(Uri.parse(prefixUrl))
                        parameters.toMap().forEach { (key, value) ->
                            postcard.withString(key, value)
                        }
                        postcard.navigation()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    openUri(prefixUrl)
                }
            }
        } else {
            openUri(url)
        }
    }

    /**
     * Any exception from parsing or navigation is printed and swallowed.
     */
    fun openUri(url: String?) {
        try {
            ARouter.getInstance().build(Uri.parse(url)).navigation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun openAgreement() {
        openWebView(Url.webUrl + "/#/explain/agreement")
    }

    fun openLogin() {
        ARouter.getInstance().build("/login/login_service").navigation()
    }

    /**
     * A null logoPicture is sent as an empty string. communityUrl is sent under the key
     * extra_blessing_content.
     */
    fun openCardDetail(infoModel: MineInfoModel?, cardUrl: String?, communityUrl: String?, logoPicture: String? = "") {
        ARouter.getInstance()
            .build("/home/card_detail_service")
            .withSerializable("extra_info_model", infoModel)
            .withString("extra_qr_code_url", cardUrl)
            .withString("extra_blessing_content", communityUrl)
            .withString("extra_poster_url", logoPicture ?: "")
            .navigation()
    }

    fun openPrivacy() {
        openWebView(Url.webUrl + "/#/explain/privacyNew")
    }

    fun openWebView(url: String?, shareModel: ShareModel? = null) {
        ARouter
            .getInstance()
            .build("/webView/webview_service")
            .withString("extra_web_url", url)
            .withSerializable("extra_share_model", shareModel)
            .navigation();
    }

    /**
     * Sends the same URL and share extras as openWebView, plus the file name.
     */
    fun openTbsFile(url: String?, fileName: String? = "", shareModel: ShareModel? = null) {
        ARouter
            .getInstance()
            .build("/webView/tbs_file_service")
            .withString("extra_file_name", fileName)
            .withSerializable("extra_share_model", shareModel)
            .withString("extra_web_url", url)
            .navigation();
    }
}
