/*
 * Shows a poster card with the user's name, phone, rank, avatar and an invite QR code, and lets
 * the user share it, save it or open a card detail from it. The poster and the screen title come
 * from intent extras read in initParams. initView then shows a loading dialog and asks
 * MineViewModel for user info and invite info. The LiveData observers set up in initEvent fill the
 * views and store mineInfo and qrcodeUrl. Sharing and saving both capture llContentView as a
 * bitmap, so the image holds whatever those observers have drawn by that moment.
 */
package com.alberio.component.mine.ui.tools.poster

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.alberio.base.base.BaseViewModel
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.base.views.CommonTitleBar
import com.alberio.common.base.BaseCommonVmDbActivity
import com.alberio.common.helper.ArouterHelpter
import com.alberio.common.model.ChoosePosterModel
import com.alberio.common.model.MineInfoModel
import com.alberio.common.utils.CardType
import com.alberio.common.utils.PosterChooseFromAction
import com.alberio.common.utils.QRCodeUtil
import com.alberio.component.home.model.InviteInfoModel
import com.alberio.component.mine.R
import com.alberio.component.mine.databinding.MineActivityPosterShareBinding
import com.alberio.component.mine.model.PosterModel
import com.alberio.component.mine.viewmodel.MineViewModel
import com.alberio.share.bean.ShareContentBean
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.hjq.toast.ToastUtils
import com.xuexiang.xutil.display.DensityUtils
import com.xuexiang.xutil.display.ImageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PosterShareActivity : BaseCommonVmDbActivity<MineViewModel, MineActivityPosterShareBinding>() {

    /**
     * Both are read from intent extras in initParams and stay null if an extra is missing or has
     * another type.
     */
    private var choosePosterModel: ChoosePosterModel? = null
    private var posterModel: PosterModel? = null
    /**
     * Both are set by the observers and stay null until the responses arrive; openCardDetail
     * receives them as they are, so pressing the left button early sends nulls.
     */
    private var mineInfo: MineInfoModel? = null
    private var qrcodeUrl: String? = null

    override fun getLayoutId(): Int {
        return R.layout.mine_activity_poster_share
    }

    override fun initParams(extras: Bundle?) {
        initStatusBar()

        intent.extras?.run {
            // The as? cast turns a wrongly typed extra into null instead of throwing.
            choosePosterModel = getSerializable("extra_choose_poster") as? ChoosePosterModel
            posterModel = getSerializable("extra_poster_model") as? PosterModel
        }


        // Team management gets its own title, poster detail picks one by card type with a default
        // for other types, and any other source leaves the title untouched.
        choosePosterModel?.run {
            when (comeFrom) {
                PosterChooseFromAction.ACTION_TEAM_MANAGE -> {
                    val title = mContext.getString(R.string.mine_team_management)
                    titleBar?.setCenterTitle(title)
                }
                PosterChooseFromAction.ACTION_POSTER_DETAIL -> {
                    val title = when (cardType) {
                        CardType.TYPE_BIRTHDAY_CARD -> {
                            mContext.getString(R.string.mine_poster_title_birthday_card)
                        }
                        CardType.TYPE_HOLIDAY_CARD -> {
                            mContext.getString(R.string.mine_poster_title_holiday_card)
                        }
                        else -> {
                            mContext.getString(R.string.mine_poster_default_title)
                        }
                    }
                    titleBar?.setCenterTitle(title)
                }
                else -> {
                }
            }
        }

        // A placeholder shows while the poster loads and the error drawable shows on failure; with
        // no posterModel, ivCardPoster keeps its layout image.
        posterModel?.run {
            val posterUrl = url
            Glide.with(mContext)
                .load(posterUrl)
                .placeholder(R.drawable.common_shape_default_image)
                .error(R.drawable.common_card_detail_default_poster)
                .into(mViewDataBinding!!.ivCardPoster)
        }
        titleBar?.setRightText(mContext.getString(com.alberio.webview.R.string.common_title_share))
        titleBar?.setRightTextSize(16)
        titleBar?.setRightTextColor(ContextCompat.getColor(
            mContext,
            com.alberio.webview.R.color.colorCommonBlue
        ))
        titleBar?.setRightType(1)
        // This runs after the comeFrom branch above, so it replaces any center title that branch
        // set.
        titleBar?.setCenterTitle(mContext.getString(R.string.mine_poster))
    }

    @Override
    fun requestErrorData() {
    }

    override fun initData() {
    }

    override fun onRetry() {
    }

    @Override
    override fun initView() {
        // One dialog covers two requests, and each observer hides it, so it closes when the first
        // of the two responses arrives.
        showLoadingDialog()
        mViewModel!!.doGetUserInfo()
        mViewModel!!.doGetInviteInfo()
    }

    @Override
    override fun initEvent() {
        setTitleBarClickListener(titleBar) {
            // Only the left image and right text codes are handled; any other code from the title bar is ignored.
            when (it) {
                CommonTitleBar.leftImageEventCode -> {
                    finish()
                }
                CommonTitleBar.rightTextEventCode -> {
                    // The bitmap is taken at click time, so sharing before the responses arrive
                    // shares an incomplete card.
                    val content = ShareContentBean(
                        ShareContentBean.ShareType.IMAGE_BITMAP_TYPE,
                        ImageUtils.view2Bitmap(mViewDataBinding!!.llContentView),
                        "", null, ""
                    )
                    showShareDialog(content)
                }
            }
        }

        // The blessing text and both stored fields are read when the button is clicked, not when
        // the listener is set.
        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding!!.tvLeftButton) {
            ArouterHelpter.openCardDetail(
                mineInfo,
                qrcodeUrl,
                mViewDataBinding!!.edtBlessing.text.toString(),
                posterModel?.url
            )
        }

        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding!!.tvRightButton) {
            savePoster()
        }

        // mineInfo is assigned even when the value is null, which clears earlier info while
        // leaving the views as they were.
        mViewModel!!.mineInfoLiveData.observe(this, Observer {
            LoadingDialogUtil.hideDialog()

            mineInfo = it
            it?.run {
                mViewDataBinding!!.tvUsername.text = name
                mViewDataBinding!!.tvTelephone.text = mobile
                // An empty or null rank hides the label with GONE, so it takes no space in the
                // layout.
                if (!TextUtils.isEmpty(rank)) {
                    mViewDataBinding!!.tvUserLabel.text = rank
                    mViewDataBinding!!.tvUserLabel.visibility = View.VISIBLE
                } else {
                    mViewDataBinding!!.tvUserLabel.visibility = View.GONE
                }

                val apply = Glide.with(mContext)
                    .load(avatar)
                    .apply(RequestOptions.circleCropTransform())
                apply.error(R.drawable.mine_default_blue_avatar_icon)
                    .into(mViewDataBinding!!.ivHeadPortrait)
            }
        })

        mViewModel!!.inviteInfoLiveData.observe(this, {
            LoadingDialogUtil.hideDialog()
            showInviteQrcode(it)
        })
    }

    private fun showInviteQrcode(it: InviteInfoModel?) {
        // A null model returns early and leaves qrcodeUrl and the QR image unchanged.
        it ?: return

        // The 56 dp size is converted for the current density, for example to 168 px at density
        // 3.0.
        val qrcodeSize = DensityUtils.dp2px(mContext, 56f)
        // The URL is stored before the bitmap is built, so openCardDetail still gets it if
        // building the bitmap returns null.
        qrcodeUrl = it.qrcode_url
        val bitmap = QRCodeUtil.createQrCodeBitmap(
            it.qrcode_url,
            qrcodeSize,
            qrcodeSize,
            "UTF-8",
            "H",
            "1",
            Color.BLACK,
            Color.WHITE,
            null,
            0.2f,
            null
        )
        // When no bitmap comes back, ivInviteCode keeps its previous image.
        if (bitmap != null) {
            mViewDataBinding!!.ivInviteCode.setImageBitmap(bitmap)
        }
    }

    override fun createViewModel(): BaseViewModel {
        return MineViewModel()
    }

    private fun savePoster() {
        // Saving goes ahead only after the user confirms the prompt asking whether to save to the
        // phone album; the permission request comes after that.
        MediaSessionCompat.showConfirm(mContext, "", "是否保存到手机相册?") {
            requestStoragePermissions()
        }
    }

    private fun requestStoragePermissions() {
        MediaSessionCompat.requestPermissions(mContext, arrayOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            // After permission is granted, the capture waits 400 ms and then runs on the main
            // thread because view2Bitmap draws a view; the toast reports whether
            // saveImageToGallery returned true.
            mViewDataBinding!!.rlPosterView.postDelayed({
                GlobalScope.launch(Dispatchers.Main) {
                    val bitmap = ImageUtils.view2Bitmap(mViewDataBinding!!.llContentView)
                    val isSave = MediaSessionCompat.saveImageToGallery(mContext, bitmap)
                    if (isSave) {
                        ToastUtils.show("已保存到手机相册")
                    } else {
                        ToastUtils.show("保存失败")
                    }
                }
            }, 400)
        }
    }

    companion object

}
