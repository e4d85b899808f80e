/*
 * Starts Umeng social shares of a bitmap, an image file, an image URL or a web page to one chosen
 * SHARE_MEDIA platform. Each function builds a fresh ShareAction for the given activity and sets
 * its platform. It then attaches text or a UMWeb page together with a UMImage, registers a new
 * CustomShareListener, and calls share() last. Nothing is kept between calls. Thumbnails come from
 * the bitmap itself, from the bundled ic_share_default_thumb drawable, or, for web pages, from a
 * thumbnail URL when one is given.
 */
package com.alberio.share.helper

import android.app.Activity
import android.graphics.Bitmap
import android.text.TextUtils
import com.alberio.share.R
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import java.io.File

object ShareHelper {

    /**
     * Returns the same singleton object, so ShareHelper.instance and ShareHelper reach the same
     * functions.
     */
    val instance: ShareHelper get() = this

    /**
     * 分享图片bitmap
     */
    fun shareImage(
        activity: Activity,
        shareMedia: SHARE_MEDIA,
        title: String?,
        bitmap: Bitmap?
    ) {

        ShareAction(activity).apply {

            setPlatform(shareMedia)
            //分享标题
            withText(title)
            //分享图片
            val shareImage = UMImage(activity, bitmap)
            //缩略图
            val thumbImage = UMImage(activity, bitmap)
            // The thumbnail is a second UMImage of the same bitmap, marked for scale compression,
            // while the full image keeps its default style.
            thumbImage.compressStyle = UMImage.CompressStyle.SCALE
            shareImage.setThumb(thumbImage)
            withMedia(shareImage)
            // The listener and media must be set before share(), which starts the share with
            // whatever the action holds at that point.
            setCallback(CustomShareListener())
            share()

        }

    }

    /**
     * 分享图片文件
     */
    fun shareFile(
        activity: Activity, shareMedia: SHARE_MEDIA,
        title: String?, file: File?
    ) {

        ShareAction(activity).apply {

            setPlatform(shareMedia)
            //分享标题
            withText(title)
            //分享图片
            val shareImage = UMImage(activity, file)
            //缩略图
            val umThumbImage = UMImage(activity, R.drawable.ic_share_default_thumb)
            shareImage.setThumb(umThumbImage)
            withMedia(shareImage)
            setCallback(CustomShareListener())
            share()

        }

    }

    /**
     * 分享图片Url
     */
    fun shareImageUrl(
        activity: Activity, shareMedia: SHARE_MEDIA,
        shareTitle: String?,
        imgUrl: String?
    ) {

        ShareAction(activity).apply {

            setPlatform(shareMedia)
            //分享标题
            withText(shareTitle)
            //分享图片
            val shareImage = UMImage(activity, imgUrl)
            //缩略图
            val umThumbImage = UMImage(activity, R.drawable.ic_share_default_thumb)
            shareImage.setThumb(umThumbImage)
            //设置图片
            withMedia(shareImage)
            setCallback(CustomShareListener())
            share()
        }

    }

    /**
     * 分享网页Url
     * @param webUrl 网页url
     * @param desc 描述
     * @param thumbUrl 网页缩略图地址链接
     */
    fun shareWeb(
        activity: Activity, shareMedia: SHARE_MEDIA,
        title: String?, desc: String?,
        webUrl: String?,
        thumbUrl: String?
    ) {

        ShareAction(activity).apply {

            setPlatform(shareMedia)
            //分享标题
            //创建网页分享
            val shareWeb = UMWeb(webUrl)
            // A null title becomes an empty string.
            val shareTitle = title ?: ""
            shareWeb.title = shareTitle

            // Falls back to the title when desc is null or empty: title "News" with desc "" gives
            // description "News", and null for both gives "". An empty or null thumbUrl likewise
            // falls back to the default drawable.
            val shareDesc = if (TextUtils.isEmpty(desc)) (title ?: "") else desc
            shareWeb.description = shareDesc
            //设置缩略图
            shareWeb.setThumb(
                if (TextUtils.isEmpty(thumbUrl)) UMImage(activity, R.drawable.ic_share_default_thumb)
                else UMImage(activity, thumbUrl)
            )

            withMedia(shareWeb)

            setCallback(CustomShareListener())
            share()

        }

    }

}
