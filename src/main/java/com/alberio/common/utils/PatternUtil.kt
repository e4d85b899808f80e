package com.alberio.common.utils

import java.util.regex.Pattern

/**
 * Picks the useful part out of a text that is not a link the app can open.
 */
object PatternUtil {

    private val URL = Pattern.compile("(https?://|www\\.)[\\w\\-.~:/?#\\[\\]@!$&'()*+,;=%]+", Pattern.CASE_INSENSITIVE)
    private val PHONE = Pattern.compile("(\\+?86[- ]?)?(1[3-9]\\d{9}|0\\d{2,3}-?\\d{7,8}|400-?\\d{3}-?\\d{4}|\\d{5,12})")

    /** The first web address in [text]; the trimmed text itself when it holds none. */
    @JvmStatic
    fun getMatchText(text: String?): String {
        if (text.isNullOrBlank()) return ""
        val m = URL.matcher(text)
        return if (m.find()) m.group() else text.trim()
    }

    /** The first phone number in [text] (mobile, landline or 400 number); "" when there is none. */
    @JvmStatic
    fun getPhoneNum(text: String?): String {
        if (text.isNullOrBlank()) return ""
        val m = PHONE.matcher(text)
        return if (m.find()) m.group() else ""
    }
}
