package com.alberio.component.home.helper

import android.content.Context
import android.content.Intent
import android.support.v4.media.session.MediaSessionCompat
import android.text.TextUtils

import com.alberio.common.helper.ArouterHelpter
import com.alberio.component.home.ui.message.GreetingCardDetailActivity

object MessageEventHelper {

    /**
     * Type 2 opens the greeting card detail and ignores path. Every other type navigates by
     * contentType and path.
     */
    fun handleMessageClick(context: Context, type: Int, contentType: Int, path: String?) {
        when (type) {
            1 -> navigateTo(context, contentType, path)
            2 -> context.startActivity(Intent(context, GreetingCardDetailActivity::class.java))
            else -> navigateTo(context, contentType, path)
        }
    }

    private fun navigateTo(context: Context, type: Int, path: String?) {
        // A null or empty path does nothing.
        if (path == null || TextUtils.isEmpty(path)) return

        // Otherwise contentType 2 uses openWebUrl, and others open CommonWebViewActivity with an
        // empty second argument.
        if (MediaSessionCompat.c0(path)) {
            ArouterHelpter.navigateToUrl(path)
        } else {
            when (type) {
                2 -> ArouterHelpter.openTbsFile(path)
                else -> {
                    ArouterHelpter.openWebView(path)
                }
            }
        }
    }
}
