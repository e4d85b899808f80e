/*
 * Holds one share request: a ShareType tag, nullable bitmap, image URL, image file and web URL
 * fields, and a title and description that default to empty strings.
 */
package com.alberio.share.bean

import android.graphics.Bitmap
import java.io.File

data class ShareContentBean(

    //分享类型
    var shareType: ShareType?,
    //图片资源
    var bitmap: Bitmap?,
    var imageUrl: String?,
    var imageFile: File?,
    var webUrl: String?,
    //title
    var title: String? = "",
    //内容文本
    val desc: String? = ""
) {
    enum class ShareType  {
        IMAGE_BITMAP_TYPE,
        IMAGE_URL_TYPE,
        IMAGE_FILE_TYPE,
        TEXT_TYPE,
        WEB_TYPE
    }


}
