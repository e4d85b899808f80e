package com.alberio.share.helper

import com.hjq.toast.ToastUtils
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * ShareHelper creates a new instance for every share. Only error and cancel give the user
 * feedback, as a toast.
 */
class CustomShareListener : UMShareListener {

    /**
     * 分享开始的回调
     * @param platform 平台类型
     */
    override fun onStart(platform: SHARE_MEDIA?) {
    }

    /**
     * 分享成功的回调
     * @param platform 平台类型
     */
    override fun onResult(platform: SHARE_MEDIA?) {
        // Matched by enum name, so a null platform lands in else. Every branch is empty.
        when (platform?.name) {

            SHARE_MEDIA.WEIXIN.name -> {

            }
            SHARE_MEDIA.WEIXIN_CIRCLE.name -> {

            }
            else -> {

            }
        }
    }

    /**
     * 分享失败的回调
     * @param platform 平台类型
     * @param t 错误原因
     */
    override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
        ToastUtils.show("分享失败!")
    }

    /**
     * 分享取消的回调
     * @param platform 平台类型
     */
    override fun onCancel(platform: SHARE_MEDIA?) {
        ToastUtils.show("分享取消!")
    }


}
