/*
 * Shows a product poster and shares it as one picture. initParams reads the ShareModel extra and
 * fills the title, description, image and a QR code for insure_url. initView requests user info,
 * and observeState writes it into the name, phone and avatar views when it arrives. A share tap
 * snapshots llContentView into a bitmap for the share dialog.
 */
package com.alberio.component.mine.ui.tools.poster

import android.graphics.Color
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alberio.base.base.BaseViewModel
import com.alberio.base.views.CommonTitleBar
import com.alberio.common.base.BaseCommonVmDbActivity
import com.alberio.common.ext.setOnClick
import com.alberio.common.model.ShareModel
import com.alberio.common.utils.QRCodeUtil
import com.alberio.component.mine.R
import com.alberio.component.mine.databinding.MineActivityProductPosterBinding
import com.alberio.component.mine.viewmodel.MineViewModel
import com.alberio.share.bean.ShareContentBean
import com.bumptech.glide.Glide
import com.xuexiang.xutil.display.DensityUtils
import com.xuexiang.xutil.display.ImageUtils

/**
 * 产品海报：分享弹窗的"生成海报"打开，带着产品的分享内容（extra_share_model）。
 * The poster shows the product's picture, title and description, the user's name and phone, and
 * a QR code of the product's online insure page; it is shared or saved as one picture.
 */
@Route(path = "/mine/product_poster")
class ProductPosterActivity : BaseCommonVmDbActivity<MineViewModel, MineActivityProductPosterBinding>() {

    private var shareModel: ShareModel? = null

    override fun getLayoutId(): Int {
        return R.layout.mine_activity_product_poster
    }

    override fun initParams(bundle: Bundle?) {
        initStatusBar()
        // as? yields null for a missing extra or one of another type; the run block below is then
        // skipped, and the poster's views keep their layout defaults.
        shareModel = intent.getSerializableExtra("extra_share_model") as? ShareModel
        titleBar.setCenterTitle(mContext.getString(R.string.mine_poster))

        shareModel?.run {
            mViewDataBinding.tvTitle.text = title
            mViewDataBinding.tvDesc.text = description
            // Uses large_image, falling back to image only when large_image is null. The
            // placeholder shows while loading and the error drawable shows on failure.
            Glide.with(mContext)
                .load(large_image ?: image)
                .placeholder(R.drawable.common_shape_default_image)
                .error(R.drawable.common_card_detail_default_poster)
                .into(mViewDataBinding.ivPoster)

            val qrCodeSize = DensityUtils.dp2px(mContext, 64f)
            // The size is 64 dp converted to pixels, so on a 3x screen the code is 192 by 192 px.
            // A null result leaves ivQrCode as the layout set it.
            QRCodeUtil.createQrCodeBitmap(
                insure_url, qrCodeSize, qrCodeSize, "UTF-8", "H", "1",
                Color.BLACK, Color.WHITE, null, 0.2f, null
            )?.let { mViewDataBinding.ivQrCode.setImageBitmap(it) }
        }
    }

    override fun initView() {
        viewModel.doGetUserInfo()
    }

    override fun initData() {
    }

    override fun onRetry() {
    }

    override fun createViewModel(): BaseViewModel {
        return MineViewModel()
    }

    override fun observeState() {
        super.observeState()
        viewModel.mineInfoLiveData.observe(this) {
            // Null emissions are ignored, so the previous name, phone and avatar stay on screen.
            it ?: return@observe
            mViewDataBinding.tvUsername.text = it.name
            mViewDataBinding.tvTelephone.text = it.mobile
            Glide.with(mContext)
                .load(it.avatar)
                .circleCrop()
                .error(R.drawable.mine_default_blue_avatar_icon)
                .into(mViewDataBinding.ivAvatar)
        }
    }

    override fun initEvent() {
        setTitleBarClickListener(titleBar) {
            if (it == CommonTitleBar.leftImageEventCode) finish()
        }
        mViewDataBinding.tvShare.setOnClick {
            // The bitmap is taken at tap time, so it holds only what has loaded by then; an avatar
            // or product image still being fetched will be missing from the shared picture.
            val poster = ShareContentBean(
                ShareContentBean.ShareType.IMAGE_BITMAP_TYPE,
                ImageUtils.view2Bitmap(mViewDataBinding.llContentView),
                null, null, null, shareModel?.title
            )
            showShareDialogWithOptions(poster, rootVisible = false, saveVisible = true)
        }
    }
}
