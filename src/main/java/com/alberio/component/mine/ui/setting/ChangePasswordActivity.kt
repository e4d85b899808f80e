/*
 * Collects the old password, the new password and the confirmation, and sends them to
 * MineViewModel.doChangePassword once none of them is empty. The confirm button runs
 * validateAndSubmit, which shows a loading dialog before it starts the request. Two observers
 * registered in initEvent then dismiss that dialog. The changePasswordLiveData observer also
 * treats a non-null result as success: it shows a toast and closes the screen half a second later.
 * The stateLiveData observer only hides the dialog.
 */
package com.alberio.component.mine.ui.setting

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.alberio.base.base.state.State
import com.alberio.base.views.CommonTitleBar
import com.alberio.common.base.BaseCommonVmDbActivity
import com.alberio.common.ext.setOnClick
import com.alberio.component.mine.R
import com.alberio.component.mine.databinding.MineActivityChangePasswordBinding
import com.alberio.component.mine.viewmodel.MineViewModel
import com.hjq.toast.ToastUtils

/**
 * 修改密码activity
 */
class ChangePasswordActivity : BaseCommonVmDbActivity<MineViewModel, MineActivityChangePasswordBinding>() {

    override fun getLayoutId() = R.layout.mine_activity_change_password

    override fun createViewModel() = MineViewModel()

    override fun initView() = Unit

    override fun initData() = Unit

    override fun onRetry() = Unit

    fun onRequestFinish() {
        dismissLoadingDialog()
        dismissLoadingDialog()
    }

    override fun initParams(bundle: Bundle?) {
        initStatusBar()
        titleBar.setCenterTitle(mContext.getString(R.string.mine_change_password))
    }

    override fun initEvent() {
        setTitleBarClickListener(titleBar) {
            // The title bar reports an event code. Only the left image code is handled, and it
            // closes the screen; any other code is ignored.
            when (it.toInt()) {
                CommonTitleBar.leftImageEventCode -> {
                    finish()
                }
            }
        }
        mViewDataBinding.btnConfirm.setOnClick {
            validateAndSubmit()
        }
        // A null result only hides the dialog. Any non-null value counts as success, whatever it
        // holds.
        mViewModel.changePasswordLiveData.observe(this, Observer { onResult ->
            dismissLoadingDialog()
            if (onResult == null) return@Observer
            ToastUtils.show(mContext.getString(R.string.mine_change_password_success))
            // Posting on the button delays finish() by 500 ms, so the screen stays open briefly
            // after the toast appears.
            mViewDataBinding.btnConfirm.postDelayed({
                finish()
            }, 500)
        })
        // Every State emission hides the loading dialog, so the dialog also goes away when no
        // success result arrives.
        mViewModel.stateLiveData.observe(this, Observer<State> {
            dismissLoadingDialog()
        })
    }

    companion object {
        /**
         * 修改密码
         */
        private fun ChangePasswordActivity.validateAndSubmit(){
            when {
                TextUtils.isEmpty(mViewDataBinding.edtOldPassword.text.toString()) -> {
                    ToastUtils.show(mContext.getString(R.string.mine_input_old_password))
                }

                TextUtils.isEmpty(mViewDataBinding.edtNewPassword.text.toString()) -> {
                    ToastUtils.show(mContext.getString(R.string.mine_input_new_password))
                }

                TextUtils.isEmpty(mViewDataBinding.edtConfirmPassword.text.toString()) -> {
                    ToastUtils.show("请再次输入新密码")
                }
                else -> {
                    // The dialog shown here is dismissed by one of the two observers set up in
                    // initEvent.
                    showLoadingDialog()
                    mViewModel.doChangePassword(
                        mViewDataBinding.edtOldPassword.text.toString(),
                        mViewDataBinding.edtNewPassword.text.toString(),
                        mViewDataBinding.edtConfirmPassword.text.toString()
                    )
                }
            }
        }
    }

}
