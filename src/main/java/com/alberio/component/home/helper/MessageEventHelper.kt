package com.alberio.component.home.helper

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.text.TextUtils

import com.alberio.common.helper.ArouterHelpter
import com.alberio.common.model.MineInfoModel
import com.alberio.webview.ui.CommonWebViewActivity

object MessageEventHelper {

    /**
     * Type 2 opens the greeting card detail and ignores path. Every other type navigates by
     * contentType and path.
     */
    fun handleMessageClick(context: Context, type: Int, contentType: Int, path: String?) {
        when (type) {
            1 -> navigateTo(context, contentType, path)
            2 -> openCardDetail(path)
            else -> navigateTo(context, contentType, path)
        }
    }

    /**
     * A greeting-card message: its path carries the card (poster, blessing) and the sender's card
     * (name, mobile, rank, avatar, qrcode_url) as query parameters, which become the detail's extras.
     */
    private fun openCardDetail(path: String?) {
        // key=value pairs after '?', split as ArouterHelpter.navigateToUrl splits a route's query
        val params = (path ?: "").substringAfter('?', "").split("&")
            .map { it.split("=", limit = 2) }.filter { it.size == 2 }.associate { it[0] to it[1] }
        val query = { key: String -> params[key] ?: "" }
        val info = MineInfoModel(query("avatar"), query("name"), "", query("mobile"), query("rank"), query("qrcode_url"), false, 0)
        ArouterHelpter.openCardDetail(info, query("qrcode_url"), query("blessing"), query("poster"))
    }

    private fun navigateTo(context: Context, type: Int, path: String?) {
        // A null or empty path does nothing.
        if (path == null || TextUtils.isEmpty(path)) return

        // Otherwise contentType 2 uses openWebUrl, and others open CommonWebViewActivity with an
        // empty second argument.
        if (MediaSessionCompat.isRoute(path)) {
            ArouterHelpter.navigateToUrl(path)
        } else {
            when (type) {
                2 -> ArouterHelpter.openTbsFile(path)
                else -> {
                    CommonWebViewActivity.start(context, "", path)
                }
            }
        }
    }
}
