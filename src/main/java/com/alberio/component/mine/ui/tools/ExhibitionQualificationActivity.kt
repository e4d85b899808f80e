/*
 * Shows the user's qualification details and lets them open related web pages. initView shows a
 * loading dialog and asks MineViewModel for the qualification data. The observer on
 * exhibitionQualifyModelLiveData hides the dialog, sets the page state to NORMAL and passes the
 * model to bindQualification. bindQualification fills the name, the certificate number and the
 * agreement label, and stores contractUrl for the agreement click handler. The electronic-license
 * row follows the same pattern: a tap shows loading and starts a request, and a second observer
 * hides loading and opens the returned url.
 */
package com.alberio.component.mine.ui.tools

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.alberio.base.views.CommonTitleBar
import com.alibaba.android.arouter.facade.annotation.Route
import com.alberio.base.activity.BaseVmActivity
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.common.base.BaseCommonVmDbActivity
import com.alberio.common.helper.ArouterHelpter
import com.alberio.component.mine.R
import com.alberio.component.mine.databinding.MineActivityExhibitionQualificationBinding
import com.alberio.component.mine.model.menu.ExhibitionQualificationModel
import com.alberio.component.mine.viewmodel.MineViewModel

/**
 * 展业资质
 */
@Route(path = "/mine/exhibition_qualification")
class ExhibitionQualificationActivity :
    BaseCommonVmDbActivity<MineViewModel, MineActivityExhibitionQualificationBinding>() {

    /**
     * 展业协议
     */
    private var contractUrl: String? = null
    override fun getLayoutId(): Int = R.layout.mine_activity_exhibition_qualification

    override fun hideLoadingDialog() {
        LoadingDialogUtil.hide()
        LoadingDialogUtil.hide()
    }

    /**
     * Unlike hideLoadingDialog, this also moves the page from the NULL state set in initParams to
     * NORMAL; the qualification observer calls it when data arrives.
     */
    override fun dismissLoadingDialog() {
        LoadingDialogUtil.hide()
        LoadingDialogUtil.hide()
        setPageState(BaseVmActivity.PageState.NORMAL)
    }

    override fun initParams(bundle: Bundle?) {
        initStatusBar()
        titleBar.setCenterTitle("展业资质")
        // The page stays in NULL state until the qualification response reaches
        // dismissLoadingDialog.
        setPageState(BaseVmActivity.PageState.NULL)
    }

    override fun onRetry() {

    }

    override fun initView() {
        // The loading dialog shown here is closed by the exhibitionQualifyModelLiveData observer
        // registered in observeState.
        showLoadingDialog()
        viewModel.doGetExhibitionQualification()
    }

    override fun createViewModel(): MineViewModel {
        return MineViewModel()
    }

    override fun observeState() {
        super.observeState()
        viewModel.exhibitionQualifyModelLiveData.observe(this, Observer {
            dismissLoadingDialog()
            bindQualification(this, it)
        })
        // This observer only hides the dialog and does not touch the page state; a null model or
        // an empty url just hides it.
        viewModel.electronicLicenseModelLiveData.observe(this, Observer {
            LoadingDialogUtil.hide()
            it?.run {
                if (!TextUtils.isEmpty(url)) {
                    ArouterHelpter.openWebView(url)
                }
            }
        })
    }

    override fun initData() {
        setTitleBarClickListener(titleBar) {
            if (it == CommonTitleBar.leftImageEventCode) {
                finish()
            }
        }
        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding.tvAgreement) {
            // contractUrl stays null until bindQualification runs, so taps before the data arrives
            // do nothing.
            if (!TextUtils.isEmpty(contractUrl)) {
                ArouterHelpter.openWebView(contractUrl)
            }
        }
        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding.rlElectronicLicense) {
            showLoadingDialog()
            viewModel.doGetElectronicLicenseInfo()
        }
    }

    companion object {

        //绑定数据到view
        fun bindQualification(
                context: ExhibitionQualificationActivity,
                model: ExhibitionQualificationModel?
        ) {
            // A null model leaves the layout's own values in place, although the observer has
            // already set the page to NORMAL.
            model ?: return
            var textState: String
            val id: Int
            val left: Int
            context.mViewDataBinding.tvName.text = model.realName
            // Example: a null or "" number shows "暂无" in colorCommonGray2, while "A123" shows
            // "A123" in colorCommonTextBlack.
            textState = if (TextUtils.isEmpty(model.professionalCertificateNumber)) "暂无" else model.professionalCertificateNumber ?: ""
            id = if (TextUtils.isEmpty(model.professionalCertificateNumber)) {
                R.color.colorCommonGray2
            } else {
                R.color.colorCommonTextBlack
            }
            context.mViewDataBinding.tvId.text = textState
            context.mViewDataBinding.tvId.setTextColor(
                    ContextCompat.getColor(
                            context.mContext,
                            id
                    )
            )
            var c: Int
            // The label defaults to gray "暂无"; a non-empty contractUrl switches it to blue "点击查看"
            // inside the else branch.
            textState = "暂无"
            c = if (TextUtils.isEmpty(model.contractUrl)) {
                R.color.colorCommonGray2
            } else {
                textState = "点击查看"
                R.color.colorCommonBlue
            }
            // This is stored even when null or empty and replaces any earlier link; the
            // tvAgreement click handler checks for emptiness before opening it.
            context.contractUrl = model.contractUrl
            left = c
            context.mViewDataBinding.tvAgreement.text = textState
            context.mViewDataBinding.tvAgreement.setTextColor(
                    ContextCompat.getColor(
                            context.mContext,
                            left
                    )
            )
        }
    }
}
