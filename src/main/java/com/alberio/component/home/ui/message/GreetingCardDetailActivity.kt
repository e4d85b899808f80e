/*
 * Shows a greeting card built only from intent extras: a serialized MineInfoModel, a QR code URL,
 * a blessing text and a poster URL. All binding happens once in initParams: blessing text, poster
 * image, user name, phone, rank and avatar, and a QR bitmap generated locally from the URL.
 * Nothing is fetched beyond images, so a plain BaseViewModel is used and onRetry and initView do
 * nothing. initData only wires the title bar back button.
 */
package com.alberio.component.home.ui.message

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import app.text.circleCrop
import com.alberio.base.base.BaseViewModel
import com.alberio.base.views.CommonTitleBar
import com.alberio.common.base.BaseCommonVmDbActivity
import com.alberio.common.model.MineInfoModel
import com.alberio.common.utils.QRCodeUtil
import com.alberio.component.home.R
import com.alberio.component.home.databinding.HomeActivityGreetingCardDetailBinding
import com.bumptech.glide.Glide
import com.xuexiang.xutil.display.DensityUtils

@Route(path = "/home/card_detail_service")
class GreetingCardDetailActivity: BaseCommonVmDbActivity<BaseViewModel, HomeActivityGreetingCardDetailBinding>() {

    private var mineInfo: MineInfoModel? = null

    private var qrCodeUrl: String? = null

    private var blessingContent: String? = null

    private var posterUrl: String? = null

    override fun initParams(bundle: Bundle?) {
        initStatusBar()
        // A missing extra yields null, which skips the whole user-info block below.
        mineInfo = intent.getSerializableExtra("extra_info_model") as MineInfoModel?
        qrCodeUrl = intent.getStringExtra("extra_qr_code_url")
        blessingContent = intent.getStringExtra("extra_blessing_content")
        posterUrl = intent.getStringExtra("extra_poster_url")

        titleBar.setCenterTitle(contextActivity.getString(R.string.home_card_detail_title))

        viewDataBinding.run {
            // Null or empty text hides the view instead of leaving a blank gap.
            if (!TextUtils.isEmpty(blessingContent)) {
                tvCardContent.text = blessingContent
            } else {
                tvCardContent.visibility = View.GONE
            }

            // The placeholder shows while loading, and a failed load falls back to the default
            // card poster.
            Glide.with(contextActivity).load(posterUrl)
                .placeholder(R.drawable.common_shape_default_image)
                .error(R.drawable.common_card_detail_default_poster)
                .into(ivPoster)

            mineInfo?.apply {
                tvUsername.text = this.name
                tvTelephone.text = this.mobile
                // The label is set visible explicitly in the else branch so its state never
                // depends on the layout default.
                if (TextUtils.isEmpty(this.rank)) {
                    tvUserLabel.visibility = View.GONE
                } else {
                    tvUserLabel.visibility = View.VISIBLE
                    tvUserLabel.text = this.rank
                }

                // A failed avatar load shows the default blue avatar icon.
                circleCrop(Glide.with(contextActivity).load(this.avatar)).error(R.drawable.home_default_blue_avatar_icon).into(ivAvatar)
            }

            // 二维码展示
            if (!TextUtils.isEmpty(qrCodeUrl)) {
                // 56dp converted to pixels, used for both width and height; at density 3.0 this is
                // 168 px.
                val qrCodeSize = DensityUtils.dp2px(contextActivity, 56f)
                // Encodes the URL as UTF-8 at QR error-correction level H, black on white, with no
                // logo bitmap.
                val qrCodeBitmap = QRCodeUtil.createQrCodeBitmap(
                    qrCodeUrl,
                    qrCodeSize,
                    qrCodeSize,
                    "UTF-8",
                    "H",
                    "1",
                    Color.BLACK,
                    Color.WHITE,
                    null,
                    0.2f,
                    null
                )

                // If generation returns null, the image view keeps whatever the layout gives it.
                qrCodeBitmap?.let {
                    ivQrCode.setImageBitmap(qrCodeBitmap)
                }
            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.home_activity_greeting_card_detail
    }

    /**
     * Nothing to retry, since the screen makes no request of its own.
     */
    override fun onRetry() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun initView() {

    }

    override fun initData() {
        // Only the left image event is handled, and it closes the screen; other title bar events
        // are ignored.
        setTitleBarClickListener(titleBar) {
            when(it) {
                CommonTitleBar.leftImageEventCode -> {
                    finish()
                }
            }
        }
    }
}
