/*
 * Shows the signed-in user's profile and lets them replace their avatar. On start it shows a
 * loading dialog and asks MineViewModel for the user info. The mineInfoLiveData observer then
 * hides the dialog, switches the page to its normal state and fills the name, rank, organization,
 * phone and avatar views. Tapping the avatar row opens a picture chooser, previews the chosen
 * image and uploads it. The uploaded file's url is then sent as the new avatar, so
 * uploadFileResultLiveData fires before updateAvatarLiveData and the loading dialog stays up
 * across both requests.
 */
package com.alberio.component.mine.ui

import android.net.Uri
import android.os.Bundle
import com.alberio.base.activity.BaseVmActivity.PageState
import com.alberio.base.base.BaseViewModel
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.base.views.CommonTitleBar
import com.alberio.common.base.BaseCommonVmDbActivity
import com.alberio.common.helper.PhotoHelper
import com.alberio.common.ext.setOnClick
import com.alberio.common.helper.glide.GlideHelper
import com.alberio.common.model.MineInfoModel
import com.alberio.component.mine.R
import com.alberio.component.mine.databinding.MineActivityPersonalInfoBinding
import com.alberio.component.mine.viewmodel.MineViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.hjq.toast.ToastUtils

/**
 * Describe: 我的个人信息
 */
class PersonalInformationActivity : BaseCommonVmDbActivity<MineViewModel, MineActivityPersonalInfoBinding>() {


    /**
     * The dialog shown here is hidden by the mineInfoLiveData observer in observeState.
     */
    override fun initView() {
        showLoadingDialog()
        val viewModel = mViewModel
        viewModel.doGetUserInfo()
    }

    override fun createViewModel(): BaseViewModel {
        return MineViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.mine_activity_personal_info
    }

    override fun onRetry() {}

    override fun initParams(extras: Bundle?) {
        initStatusBar()
        titleBar.setCenterTitle(mContext.getString(R.string.mine_personal_info))
        // The page starts in the NULL state and becomes NORMAL only once a profile result is
        // delivered.
        setPageState(PageState.NULL)
    }

    override fun observeState() {
        super.observeState()
        mViewModel.run {

            //个人信息结果
            mineInfoLiveData.observe(this@PersonalInformationActivity) {
                LoadingDialogUtil.hide()
                setPageState(PageState.NORMAL)
                showUserInfo(this@PersonalInformationActivity, it)
            }

            //上传头像文件结果
            uploadFileResultLiveData.observe(this@PersonalInformationActivity) {
                // A null upload result counts as failure: the dialog is hidden, a failure toast is
                // shown and no avatar update is sent.
                if (it == null) {
                    LoadingDialogUtil.hide()
                    ToastUtils.show("头像上传失败")
                } else {
                    // On success the dialog is shown again before the second request, which passes
                    // the uploaded url to doUpdateUserAvatar; its result comes back through
                    // updateAvatarLiveData.
                    this@PersonalInformationActivity.showLoadingDialog()
                    doUpdateUserAvatar(it.url ?: "")
                }
            }

            //更新头像结果
            updateAvatarLiveData.observe(this@PersonalInformationActivity) {
                LoadingDialogUtil.hide()
                // The dialog is hidden either way, but the success toast appears only for a
                // non-null result, so a null result closes the dialog with no message.
                if (it != null) {
                    ToastUtils.show("头像上传成功")
                }
            }
        }
    }

    override fun initData() {

        //标题栏事件
        setTitleBarClickListener(titleBar) { type ->
            when (type) {
                CommonTitleBar.leftImageEventCode -> finish()
            }
        }

        mViewDataBinding.rlAvatar.setOnClick {
            //显示头像选择框
            PhotoHelper.showChoosePicturePopup(this@PersonalInformationActivity, true) { uri ->
                //显示头像
                showAvatar(this@PersonalInformationActivity, uri)
                // The preview is drawn before the upload runs, so the view shows the new picture
                // even if the upload later fails; a null uri leaves both the view and the server
                // untouched.
                if (uri != null) {
                    //开启上传文件
                    showLoadingDialog()
                    //上传头像文件
                    mViewModel.doUploadFile(mContext, uri)
                }
            }
        }
    }

    companion object {
        /** Opens this screen (the mine tab's entries call it). */
        fun actionStart(context: android.content.Context) {
            context.startActivity(android.content.Intent(context, PersonalInformationActivity::class.java))
        }

        /**
         * 显示个人信息
         */
        private fun showUserInfo(activity: PersonalInformationActivity, result: MineInfoModel?) {
            // A null result changes no field on screen, although the observer has already hidden
            // the dialog and set the page state.
            result?.let {
                activity.run {
                    mViewDataBinding.run {
                        tvName.text = it.name
                        tvRank.text = it.rank
                        tvOrganization.text = it.org_name
                        tvTelephone.text = it.mobile

                        //显示头像
                        val avatar = it.avatar
                        GlideHelper.load(
                            ivAvatar,
                            avatar,
                            R.drawable.mine_default_blue_avatar_icon
                        )
                    }
                }
            }
        }

        /**
         * 显示头像
         */
        private fun showAvatar(activity: PersonalInformationActivity, uri: Uri?) {
            uri?.run {
                activity.run {
                    // Loads the local image with a circle crop and uses the default blue avatar as
                    // both placeholder and error image.
                    Glide.with(mViewDataBinding.ivAvatar.context)
                        .load(uri)
                        .apply(
                            RequestOptions.bitmapTransform(CircleCrop())
                        )
                        .placeholder(R.drawable.mine_default_blue_avatar_icon)
                        .error(R.drawable.mine_default_blue_avatar_icon)
                        .into(mViewDataBinding.ivAvatar)
                }
            }
        }
    }
}
