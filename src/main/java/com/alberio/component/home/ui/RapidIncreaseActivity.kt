/*
 * Invite screen reached through the "/home/invite" route, showing a card with the partner, the
 * user and a QR code. initView shows a loading dialog and asks HomeViewModel for invite info. The
 * observer in observeState hides the dialog and fills the card from the returned model. It then
 * draws the QR bitmap from qrcode_url. A long press on the QR image turns the whole card view into
 * a bitmap and hands it to the share dialog.
 */
package com.alberio.component.home.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alberio.base.base.BaseViewModel
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.base.views.CommonTitleBar
import com.alberio.common.base.BaseCommonVmDbActivity
import com.alberio.common.helper.glide.GlideHelper
import com.alberio.common.utils.QRCodeUtil
import com.alberio.component.home.R
import com.alberio.component.home.databinding.HomeActivityRepidIncreaseBinding
import com.alberio.component.home.model.InviteInfoModel
import com.alberio.component.home.viewmodel.HomeViewModel
import com.alberio.share.bean.ShareContentBean
import com.xuexiang.xutil.display.DensityUtils
import com.xuexiang.xutil.display.ImageUtils

/**
 *
 * 描述：快速增员
 **/

@Route(path = "/home/invite")
class RapidIncreaseActivity : BaseCommonVmDbActivity<HomeViewModel, HomeActivityRepidIncreaseBinding>() {

    /**
     * Last invite model delivered by the view model; it is replaced on each non-null emission.
     */
    private var inviteInfo: InviteInfoModel? = null

    /**
     * Hides the dialog through LoadingDialogUtil, the same utility the observer uses when the
     * result arrives.
     */
    override fun hideLoadingDialog() {
        LoadingDialogUtil.hide()
        LoadingDialogUtil.hide()
    }

    override fun getLayoutId(): Int {
        return R.layout.home_activity_repid_increase
    }

    override fun createViewModel(): BaseViewModel {
        return HomeViewModel()
    }

    override fun initParams(bundle: Bundle?) {
        initStatusBar()
        titleBar.setCenterTitle(mContext.getString(R.string.home_rapid_increase_title))
    }

    override fun initView() {
        // The dialog stays up until inviteInfoLiveData emits, because that observer is what hides
        // it.
        showLoadingDialog()
        viewModel.doGetInviteInfo()
    }

    override fun initData() {
        // Only the left image event closes the screen; every other title bar event is ignored.
        setTitleBarClickListener(titleBar) {
            when (it) {
                CommonTitleBar.leftImageEventCode -> finish()
                else -> {
                }
            }
        }

        // The snapshot covers llInviteView, not just the QR image, so the shared picture includes
        // names, logo and avatar. Returning true consumes the long press.
        mViewDataBinding.ivInviteCode.setOnLongClickListener {
            // Built as an image-bitmap share; the remaining arguments are passed as empty strings
            // or null.
            val shareModel = ShareContentBean(
                ShareContentBean.ShareType.IMAGE_BITMAP_TYPE,
                ImageUtils.view2Bitmap(mViewDataBinding.llInviteView),
                "",
                null,
                ""
            )
            showShareDialog(shareModel)
            true
        }
    }

    override fun observeState() {
        super.observeState()
        // The dialog is hidden on every emission, even a null one, so a failed load does not leave
        // it spinning; a null model just leaves the card as it was.
        viewModel.inviteInfoLiveData.observe(this, Observer {
            LoadingDialogUtil.hide()

            it?.let { model ->
                inviteInfo = model
                // The card becomes visible only once real data has arrived.
                mViewDataBinding.llInviteView.visibility = View.VISIBLE
                inviteInfo?.let { info ->
                    mViewDataBinding.tvPartnerName.text = info.partner_name
                    mViewDataBinding.tvUsername.text = info.user_name
                    // The drawable is shown while the image loads or if the URL fails.
                    GlideHelper.loadImage(
                        mViewDataBinding.ivPartnerLogo,
                        info.partner_logo,
                        R.drawable.home_huimeng_small_icon
                    )
                    GlideHelper.loadImage(
                        mViewDataBinding.ivHeadPortrait,
                        info.avatar_url,
                        R.drawable.home_default_blue_avatar_icon
                    )

                    // 生成二维码
                    val qrSize = DensityUtils.dp2px(mContext, 177f)
                    QRCodeUtil.createQrCodeBitmap(
                        info.qrcode_url,
                        qrSize,
                        qrSize,
                        "UTF-8",
                        "H",
                        "1",
                        Color.BLACK,
                        Color.WHITE,
                        null,
                        0.2f,
                        null
                    )?.run {
                        // If the helper returns null, the image view keeps whatever it showed
                        // before.
                        mViewDataBinding.ivInviteCode.setImageBitmap(this)
                    }
                }
            }
        })
    }

    override fun onRetry() {

    }

    companion object
}
