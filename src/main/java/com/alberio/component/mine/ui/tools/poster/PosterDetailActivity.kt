/*
 * Shows a selected poster with the user's name, phone, optional rank label, avatar and an invite
 * QR code, and lets the user save it, preview it as a card or send it to team members. initParams
 * reads the two serialized models from the intent and may switch the two bottom buttons into card
 * mode. initView then starts the user-info and invite-info requests, whose LiveData observers fill
 * the poster. The left and right click handlers dispatch on leftButtonAction and
 * rightButtonAction. Sending goes either straight through doSendPoster or, without a preselection,
 * through a member-list request that opens a side popup.
 */
package com.alberio.component.mine.ui.tools.poster

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.base.views.CommonTitleBar
import com.alberio.common.base.BaseCommonVmDbActivity
import com.alberio.common.helper.ArouterHelpter
import com.alberio.common.model.ChoosePosterModel
import com.alberio.common.model.MemberModel
import com.alberio.common.model.MineInfoModel
import com.alberio.common.utils.CardType
import com.alberio.common.utils.PosterButtonAction
import com.alberio.common.utils.PosterChooseFromAction
import com.alberio.common.utils.QRCodeUtil
import com.alberio.component.home.model.InviteInfoModel
import com.alberio.component.mine.R
import com.alberio.component.mine.databinding.MineActivityPosterDetailBinding
import com.alberio.component.mine.model.PosterModel
import com.alberio.component.mine.viewmodel.MineViewModel
import com.alberio.component.mine.views.popup.ChooseTeamMemberPopupView
import com.bumptech.glide.Glide
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.xuexiang.xutil.display.DensityUtils
import com.xuexiang.xutil.display.ImageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PosterDetailActivity : BaseCommonVmDbActivity<MineViewModel, MineActivityPosterDetailBinding>() {

    /**
     * Both models come only from the intent extras, so either stays null if the caller passed null
     * or a value of another type.
     */
    private var choosePoster: ChoosePosterModel? = null
    private var posterModel: PosterModel? = null
    /**
     * Filled by the user-info observer. The preview action does nothing while this is still null.
     */
    private var mineInfo: MineInfoModel? = null
    private var qrCodeUrl: String? = null
    private var teamMemberPopup: ChooseTeamMemberPopupView? = null

    /**
     * Default actions for a plain poster. setupCardButtons replaces both when the screen is opened
     * from team management or poster detail.
     */
    private var leftButtonAction = PosterButtonAction.ACTION_SAVE
    private var rightButtonAction = PosterButtonAction.ACTION_SEND_NOT_SELECTED_MEMBERS

    companion object {

        /**
         * Returns the same context it was given, so callers can chain on it. Both models may be
         * null, and initParams then keeps null for each.
         */
        fun start(context: Context, choosePosterModel: ChoosePosterModel?, posterModel: PosterModel?): Context {
            val intent = Intent(context, PosterDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("extra_choose_poster", choosePosterModel)
            bundle.putSerializable("extra_poster_model", posterModel)
            intent.putExtras(bundle)
            context.startActivity(intent)
            return context
        }
    }

    /**
     * 获取布局ID
     */
    override fun getLayoutId(): Int {
        return R.layout.mine_activity_poster_detail
    }

    /**
     * 初始化点击事件
     */
    override fun initData() {
        titleBar.apply {
            // Only the title bar's left image action closes the screen, and other actions are ignored.
            setTitleBarClickListener(this) { action ->
                when (action) {
                    CommonTitleBar.leftImageEventCode -> {
                        finish()
                    }
                }
            }
        }

        mViewDataBinding.tvLeftButton.apply {
            MediaSessionCompat.setOnDenyRepeatClickListener(this) {
                when (leftButtonAction) {
                    PosterButtonAction.ACTION_SAVE -> {
                        // Saving is only reached through this confirmation, which leads to
                        // requestStoragePermissions.
                        MediaSessionCompat.showConfirm(mContext, "", "是否保存到手机相册?") {
                            requestStoragePermissions()
                        }
                    }
                    PosterButtonAction.ACTION_PREVIEW -> {
                        // The card preview gets the current blessing text and whatever qrCodeUrl
                        // holds. That is null if the invite info has not arrived yet.
                        mineInfo?.let {
                            ArouterHelpter.openCardDetail(
                                it,
                                qrCodeUrl,
                                mViewDataBinding.edtBlessing.text.toString(),
                                posterModel?.url
                            )
                        }
                    }
                    else -> {
                    }
                }
            }
        }

        mViewDataBinding.tvRightButton.apply {
            MediaSessionCompat.setOnDenyRepeatClickListener(this) {
                when (rightButtonAction) {
                    PosterButtonAction.ACTION_SEND_SELECTED_MEMBERS -> {
                        MediaSessionCompat.showConfirm(
                            mContext,
                            "",
                            mContext.resources.getString(R.string.mine_send_confirm_title)
                        ) {
                            // A missing or empty preselection means nothing is sent and no loading
                            // dialog is shown.
                            val selectedMembers = choosePoster?.selectedMembers
                            if (!selectedMembers.isNullOrEmpty()) {
                                // The array starts as zeros, so a null id or an id that fails
                                // toLong stays 0. For example, ids "12", null and "x" become 12, 0
                                // and 0.
                                val userIds = LongArray(selectedMembers.size)
                                for (i in selectedMembers.indices) {
                                    try {
                                        userIds[i] = selectedMembers[i].id?.toLong() ?: 0L
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                                // The loading dialog is dismissed by the sendPosterResultLiveData
                                // observer.
                                showLoadingDialog()
                                viewModel.doSendPoster(
                                    userIds,
                                    posterModel?.id,
                                    mViewDataBinding.edtBlessing.text.toString()
                                )
                            }
                        }
                    }
                    PosterButtonAction.ACTION_SEND_NOT_SELECTED_MEMBERS -> {
                        showLoadingDialog()
                        // The member list comes back through teamMemberListLiveData, whose
                        // observer builds and shows the selection popup.
                        viewModel.doGetMemberList("", "")
                    }
                    else -> {
                    }
                }
            }

        }

    }

    override fun hideLoadingDialog() {
        LoadingDialogUtil.hideLoadingDialog()
        LoadingDialogUtil.hideLoadingDialog()
    }

    override fun createViewModel(): MineViewModel {
        return MineViewModel()
    }

    override fun onRetry() {
    }

    /**
     * 初始化需要传入的数据参数
     */
    override fun initParams(bundle: Bundle?) {
        initStatusBar()
        // The bundle parameter is shadowed here, and only intent.extras is read.
        val bundle = intent.extras
        if (bundle != null) {
            val choosePoster = bundle.getSerializable("extra_choose_poster")
            // The `is` check turns a missing or differently typed extra into null instead of
            // throwing a cast error.
            this.choosePoster = if (choosePoster is ChoosePosterModel) choosePoster else null

            val posterModel = bundle.getSerializable("extra_poster_model")
            this.posterModel = if (posterModel is PosterModel) posterModel else null
        }

        titleBar.apply {

            setCenterTitle(mContext.getString(R.string.mine_poster))
        }

        // Only these two origins switch to card mode, and team management also renames the title.
        // Any other origin, or a null choosePoster, keeps the save and member-list actions and the
        // default title.
        choosePoster?.let {
            when (it.comeFrom) {
                PosterChooseFromAction.ACTION_TEAM_MANAGE -> {
                    titleBar.setCenterTitle("发送贺卡")
                    setupCardButtons()
                }
                PosterChooseFromAction.ACTION_POSTER_DETAIL -> {
                    setupCardButtons()
                }
                else -> {
                }
            }
        }

        posterModel?.let {
            Glide.with(mContext)
                .load(it.url)
                .placeholder(R.drawable.common_shape_default_image)
                .error(R.drawable.common_card_detail_default_poster)
                .into(mViewDataBinding.imgPoster)

        }
    }

    /**
     * Shows the blessing input and turns the buttons into preview and send-to-selected. The button
     * text changes only for the three known card types.
     */
    private fun setupCardButtons() {
        mViewDataBinding.edtBlessing.apply {
            visibility = View.VISIBLE
        }

        leftButtonAction = PosterButtonAction.ACTION_PREVIEW
        rightButtonAction = PosterButtonAction.ACTION_SEND_SELECTED_MEMBERS

        // All three card types set the same two strings. Any other type keeps the text from the
        // layout while the actions still change.
        choosePoster?.let {
            when (it.cardType) {
                CardType.TYPE_BIRTHDAY_CARD -> {
                    mViewDataBinding.tvLeftButton.text =
                        mContext.resources.getString(R.string.mine_preview_greeting_card)
                    mViewDataBinding.tvRightButton.text =
                        mContext.resources.getString(R.string.mine_button_send_card)
                }
                CardType.TYPE_NORMAL_CARD -> {
                    mViewDataBinding.tvLeftButton.text =
                        mContext.resources.getString(R.string.mine_preview_greeting_card)
                    mViewDataBinding.tvRightButton.text =
                        mContext.resources.getString(R.string.mine_button_send_card)
                }
                CardType.TYPE_HOLIDAY_CARD -> {
                    mViewDataBinding.tvLeftButton.text =
                        mContext.resources.getString(R.string.mine_preview_greeting_card)
                    mViewDataBinding.tvRightButton.text =
                        mContext.resources.getString(R.string.mine_button_send_card)
                }
                else -> {
                }
            }
        }
    }


    /**
     * 获取数据
     */
    override fun initView() {
        // Two requests run at once, and each observer hides the loading dialog when its result
        // arrives.
        showLoadingDialog()
        viewModel.doGetUserInfo()
        viewModel.doGetInviteInfo()
    }

    override fun observeState() {
        super.observeState()

        viewModel.mineInfoLiveData.observe(this, Observer { state ->

            LoadingDialogUtil.hideLoadingDialog()

            // A null result clears mineInfo and leaves the views as they were.
            mineInfo = state
            mineInfo?.let {

                //用户姓名
                mViewDataBinding.tvUsername.text = it.name
                //电话
                mViewDataBinding.tvTelephone.text = it.mobile

                // The rank label is hidden when the rank is null or empty, so no blank label takes
                // up space.
                if (!TextUtils.isEmpty(it.rank)) {
                    mViewDataBinding.tvUserLabel.text = it.rank
                    mViewDataBinding.tvUserLabel.visibility = View.VISIBLE
                } else {
                    mViewDataBinding.tvUserLabel.visibility = View.GONE
                }

                Glide.with(mContext)
                    .load(it.avatar)
                    .circleCrop()
                    .error(R.drawable.mine_default_blue_avatar_icon)
                    .into(mViewDataBinding.imgAvatar)
            }
        })

        viewModel.teamMemberListLiveData.observe(this, Observer { state ->

            LoadingDialogUtil.hideLoadingDialog()

            // A null member list only hides the loading dialog and opens no popup.
            if (state != null) {

                val list = state.list

                // The popup is created once and reused, so a repeated member request refreshes its
                // data instead of building a new view.
                if (teamMemberPopup == null) {
                    teamMemberPopup = ChooseTeamMemberPopupView(mContext)
                }
                teamMemberPopup?.apply {
                    setPosterChooseFromAction(PosterChooseFromAction.ACTION_POSTER_DETAIL)
                    // Each member maps to a MemberModel with an empty third field. A null list
                    // gives an empty selection.
                    setDataSet(
                        list?.let {
                            it.map { it1 ->
                                MemberModel(
                                    it1.real_name,
                                    it1.id,
                                    "",
                                    it1.birthday
                                )
                            }
                        } ?: listOf()
                    )
                    // The popup gets the poster model so it can send the poster itself. Its button
                    // listener then closes this screen.
                    setPosterModel(posterModel)
                }

                XPopup.Builder(mContext)
                    .popupPosition(PopupPosition.Right)
                    .hasShadowBg(false)
                    .autoDismiss(false)
                    .asCustom(teamMemberPopup)
                    .show()

                // The listener is set again on every member-list result, and each call replaces
                // the previous one on the reused popup.
                teamMemberPopup?.setOnButtonClickListener {
                    finish()
                }
            }
        })

        viewModel.inviteInfoLiveData.observe(this, Observer { state ->
            LoadingDialogUtil.hideLoadingDialog()
            showQrCode(state)
        })

        viewModel.sendPosterResultLiveData.observe(this, Observer { state ->
            LoadingDialogUtil.hideLoadingDialog()

            // A null result only hides the dialog and keeps the screen open. Any non-null result
            // shows success and finishes.
            state ?: return@Observer

            ToastUtils.show("发送成功")
            finish()
        })
    }

    private fun requestStoragePermissions() {
        MediaSessionCompat.requestPermissions(mContext, arrayOf("android.permission.MANAGE_EXTERNAL_STORAGE")) {
            // The 400 ms delay runs before rlPosterView is captured, and the capture then happens
            // on the main dispatcher because it reads views.
            mViewDataBinding.rlPosterView.postDelayed({

                GlobalScope.launch(Dispatchers.Main) {

                    // The bitmap is the whole rlPosterView as currently drawn, including the
                    // blessing text, QR code and user details.
                    val bitmap = ImageUtils.view2Bitmap(mViewDataBinding.rlPosterView)
                    if (MediaSessionCompat.saveImageToGallery(mContext, bitmap)) {
                        ToastUtils.show("已保存到手机相册")
                    } else {
                        ToastUtils.show("保存失败")
                    }

                }

            }, 400)
        }
    }

    /**
     * A null invite result leaves qrCodeUrl and the QR image unchanged.
     */
    private fun showQrCode(inviteModel: InviteInfoModel?) {
        inviteModel ?: return

        // The size is converted from dp to pixels, so on a density-3 screen 56 dp gives a 168 ×
        // 168 px bitmap.
        val qrCodeSize = DensityUtils.dp2px(mContext, 56f)
        // qrCodeUrl is stored before the bitmap is built, so the preview action can use the URL
        // even if bitmap creation returns null.
        qrCodeUrl = inviteModel.qrcode_url
        val qrBitmap = QRCodeUtil.createQrCodeBitmap(
            inviteModel.qrcode_url,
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
        qrBitmap?.let {
            mViewDataBinding.imgQrCode.setImageBitmap(it)
        }
    }
}
