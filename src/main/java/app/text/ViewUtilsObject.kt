package app.text

import com.bumptech.glide.RequestBuilder

/**
 * The helpers of ViewUtils.kt that callers reach as members of `ViewUtils`.
 */
object ViewUtils {
    @JvmStatic
    fun concatObject(text: String?, value: Any?): String = app.text.concatObject(text, value)

    @JvmStatic
    fun concatLong(text: String?, value: Long): String = app.text.concatLong(text, value)

    @JvmStatic
    fun startBuilder(prefix: String?): java.lang.StringBuilder = app.text.startBuilder(prefix)

    @JvmStatic
    fun formatNowDate(): String = app.text.formatNowDate()

    @JvmStatic
    fun <T> applyCircleCrop(builder: RequestBuilder<T>): RequestBuilder<T> = circleCrop(builder)
}
