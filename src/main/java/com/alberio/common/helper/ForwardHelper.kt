package com.alberio.common.helper

import android.support.v4.media.session.MediaSessionCompat
import android.text.TextUtils
import com.alberio.common.utils.PatternUtil
import com.hjq.toast.ToastUtils

object ForwardHelper {

    /**
     * Checks run in order: MediaSessionCompat.c0 first, then an "http" prefix (which also matches
     * "https"), then g0; a URL matching none is ignored.
     */
    fun forward(url: String?) {
        if (MediaSessionCompat.c0(url)) {
            ArouterHelpter.navigateToUrl(url)
        } else if (!TextUtils.isEmpty(url) && url?.startsWith("http") == true) {
            ArouterHelpter.openWebView(url)
        } else {
            if (MediaSessionCompat.g0(url)) {
                ToastUtils.show(PatternUtil.getPhoneNum(url))
            }
        }
    }
}
