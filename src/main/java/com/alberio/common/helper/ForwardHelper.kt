package com.alberio.common.helper

import android.support.v4.media.session.MediaSessionCompat
import android.text.TextUtils
import com.alberio.common.utils.PatternUtil
import com.hjq.toast.ToastUtils

object ForwardHelper {

    /**
     * Checks run in order: MediaSessionCompat.isRoute first, then an "http" prefix (which also matches
     * "https"), then isPhoneNumber; a URL matching none is ignored.
     */
    fun forward(url: String?) {
        if (MediaSessionCompat.isRoute(url)) {
            ArouterHelpter.navigateToUrl(url)
        } else if (!TextUtils.isEmpty(url) && url?.startsWith("http") == true) {
            ArouterHelpter.openWebView(url)
        } else {
            if (MediaSessionCompat.isPhoneNumber(url)) {
                ToastUtils.show(PatternUtil.getPhoneNum(url))
            }
        }
    }
}
