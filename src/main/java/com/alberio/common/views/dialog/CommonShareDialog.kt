/*
 * Shows a bottom share sheet that saves a bitmap to the gallery, sends share content to WeChat
 * chat or Moments, or opens a poster screen. The constructor inflates the layout and wires each
 * button, and every button dismisses the dialog before it acts. Callers set shareContent,
 * shareType and shareModel before the user taps. shareContent supplies the payload, shareType
 * decides how the companion share routine sends it, and shareModel only goes to the poster route.
 * show() styles the window and then hands off to Dialog.
 */
package com.alberio.common.views.dialog

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.support.v4.media.session.MediaSessionCompat
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.alberio.common.R
import com.alberio.common.databinding.CommonShareDialogLayoutBinding
import com.alberio.common.model.ShareModel
import com.alberio.common.utils.ScreenUtils
import com.alberio.share.bean.ShareContentBean
import com.alberio.share.helper.CustomShareListener
import com.alberio.share.helper.ShareHelper
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.xuexiang.xutil.tip.ToastUtils

class CommonShareDialog(context: Activity) : Dialog(context) {

    /**
     * Kept as an Activity, not just a Context, because the permission request, the gallery save
     * and every share call take it.
     */
    private var activity: Activity = context
    var binding: CommonShareDialogLayoutBinding? = null
    private var tvCancel: TextView
    private var tvSave: TextView
    private var tvWechat: TextView
    private var tvWxMoments: TextView
    var llSave: LinearLayout

    /**
     * Forwarded only to the poster route on a title tap, so it may stay null when that path is
     * unused.
     */
    var shareModel: ShareModel? = null
    /**
     * Supplies the bitmap for saving and the title and payload fields for sharing; if it is null,
     * save does nothing and share sends nulls.
     */
    var shareContent: ShareContentBean? = null
    /**
     * Chooses the branch in share; if it is null, both WeChat buttons only dismiss the dialog.
     */
    var shareType: ShareContentBean.ShareType? = null

    init {
        val customView = LayoutInflater.from(context)
            .inflate(R.layout.common_share_dialog_layout, null)
        binding = DataBindingUtil.bind(customView)
        tvCancel = customView.findViewById(R.id.tv_cancel)
        tvSave = customView.findViewById(R.id.tv_save)
        tvWechat = customView.findViewById(R.id.tv_wechat)
        tvWxMoments = customView.findViewById(R.id.tv_wx_moments)
        llSave = customView.findViewById(R.id.ll_save)

        setContentView(customView)

        MediaSessionCompat.setOnDenyRepeatClickListener(tvCancel) {
            dismiss()
        }
        MediaSessionCompat.setOnDenyRepeatClickListener(tvSave) {
            // Dismisses first so the sheet closes even when nothing is saved; saving runs only if
            // shareContent and its bitmap are both non-null.
            dismiss()
            shareContent?.run {
                if (bitmap != null) {
                    // Ask for storage access, then save the bitmap to the album
                    MediaSessionCompat.requestPermissions(
                        activity,
                        arrayOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                    ) {
                        // The boolean result picks which toast appears, so a failed write is still
                        // reported.
                        val result = MediaSessionCompat.saveImageToGallery(activity, bitmap!!)
                        ToastUtils.toast(if (result) "已保存到手机相册" else "保存失败")
                    }
                }
            }
        }
        MediaSessionCompat.setOnDenyRepeatClickListener(tvWechat) {
            dismiss()
            // Passes the dialog itself so the companion routine can read its share fields and its
            // private activity.
            share(this, SHARE_MEDIA.WEIXIN)
        }
        MediaSessionCompat.setOnDenyRepeatClickListener(tvWxMoments) {
            dismiss()
            share(this, SHARE_MEDIA.WEIXIN_CIRCLE)
        }
        // If binding or its titleText is null, the title gets no listener at all.
        binding?.titleText?.let {
            MediaSessionCompat.setOnDenyRepeatClickListener(it) {
                dismiss()
                // Sends shareModel, even when it is null, as a serializable extra on the poster
                // route.
                ARouter.getInstance()
                    .build("/mine/product_poster")
                    .withSerializable("extra_share_model", shareModel)
                    .navigation()
            }
        }
    }

    /**
     * Only delegates to Dialog.
     */
    override fun onStart() {
        super.onStart()
    }

    override fun show() {
        // Window settings are applied before super.show(), so the dialog shows transparent,
        // bottom-anchored, animated and as wide as the screen.
        window?.setBackgroundDrawable(
            ContextCompat.getDrawable(
                activity,
                R.color.colorTransparent
            )
        )

        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.common_bottom_dialog_style)
        window?.attributes?.width = ScreenUtils.getScreenWidth(activity)
        super.show()
    }


    companion object {
        /**
         * Does nothing when shareType is null. Only WEIXIN stays WEIXIN, and any other media value
         * falls to WEIXIN_CIRCLE; for example, media = WEIXIN_CIRCLE takes each else branch.
         */
        fun share(dialog: CommonShareDialog, media: SHARE_MEDIA) {
            // 分享类型
            dialog.shareType?.run {

                val shareModel = dialog.shareContent
                val from = dialog.activity
                val shareTitle = shareModel?.title
                when (this) {
                    // Text is sent directly through ShareAction, with the title as the body and
                    // CustomShareListener as the callback; the other types go through
                    // ShareHelper.instance.
                    ShareContentBean.ShareType.TEXT_TYPE -> {
                        val type = if (media === SHARE_MEDIA.WEIXIN) SHARE_MEDIA.WEIXIN else SHARE_MEDIA.WEIXIN_CIRCLE
                        ShareAction(from)
                            .setPlatform(type)
                            .withText(shareTitle)
                            .setCallback(CustomShareListener())
                            .share()
                    }
                    ShareContentBean.ShareType.IMAGE_URL_TYPE -> {

                        if (media === SHARE_MEDIA.WEIXIN) {
                            ShareHelper.instance.shareImageUrl(from, SHARE_MEDIA.WEIXIN, shareTitle, shareModel?.imageUrl)
                        } else {
                            ShareHelper.instance.shareImageUrl(from, SHARE_MEDIA.WEIXIN_CIRCLE, shareTitle, shareModel?.imageUrl)
                        }
                    }
                    ShareContentBean.ShareType.IMAGE_BITMAP_TYPE -> {
                        if (media === SHARE_MEDIA.WEIXIN) {
                            ShareHelper.instance.shareImage(from, SHARE_MEDIA.WEIXIN, shareTitle, shareModel?.bitmap)
                        } else {
                            ShareHelper.instance.shareImage(from, SHARE_MEDIA.WEIXIN_CIRCLE, shareTitle, shareModel?.bitmap)
                        }
                    }
                    ShareContentBean.ShareType.IMAGE_FILE_TYPE -> {
                        if (media === SHARE_MEDIA.WEIXIN) {
                            ShareHelper.instance.shareFile(from, SHARE_MEDIA.WEIXIN, shareTitle, shareModel?.imageFile)
                        } else {
                            ShareHelper.instance.shareFile(from, SHARE_MEDIA.WEIXIN_CIRCLE, shareTitle, shareModel?.imageFile)
                        }
                    }
                    // Web shares send desc, webUrl and imageUrl along with the title, and each may
                    // be null when shareContent is null.
                    ShareContentBean.ShareType.WEB_TYPE -> {
                        if (media === SHARE_MEDIA.WEIXIN) {
                            ShareHelper.instance.shareWeb(from, SHARE_MEDIA.WEIXIN, shareTitle,
                                shareModel?.desc, shareModel?.webUrl, shareModel?.imageUrl)
                        } else {
                            ShareHelper.instance.shareWeb(from, SHARE_MEDIA.WEIXIN_CIRCLE, shareTitle,
                                shareModel?.desc, shareModel?.webUrl, shareModel?.imageUrl)
                        }
                    }
                }
            }
        }
    }
}
