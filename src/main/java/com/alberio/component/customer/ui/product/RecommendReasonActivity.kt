/*
 * Edits the recommendation reason of one product configuration. The ProductEquipmentModel passed
 * in the intent fills the text box. The save button sends the model's provide_id and the typed
 * text to the view model. When updateRecommendReasonLiveData emits, the loading dialog shown in
 * submitReason is hidden, an event with key 3006 is posted on the event bus, and the activity
 * finishes.
 */
package com.alberio.component.customer.ui.product

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import com.alberio.base.base.BaseViewModel
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.base.views.CommonTitleBar
import com.alberio.common.base.BaseCommonVmDbActivity
import com.alberio.common.eventbus.MessageEvent
import com.alberio.common.helper.EventBusHelper
import com.alberio.component.customer.R
import com.alberio.component.customer.databinding.CustomerActivityRecommendReasonBinding
import com.alberio.component.customer.model.ProductEquipmentModel
import com.alberio.component.customer.viewmodel.CustomerViewModel
import com.hjq.toast.ToastUtils

class RecommendReasonActivity : BaseCommonVmDbActivity<CustomerViewModel, CustomerActivityRecommendReasonBinding>() {

    private var productEquipment: ProductEquipmentModel? = null

    companion object {}

    override fun createViewModel(): BaseViewModel {
        return CustomerViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.customer_activity_recommend_reason
    }

    override fun initParams(bundle: Bundle?) {
        initStatusBar()
        titleBar.setCenterTitle("推荐理由")
        intent.getStringExtra("extra_customer_id'").toString()
        // The model is null when the extra is missing; the box then stays empty and saving sends
        // an empty provide_id.
        productEquipment = intent.getSerializableExtra("extra_product_equipment_model") as ProductEquipmentModel?
        productEquipment?.let {
            mViewDataBinding.etInput.setText(it.reason)
        }
    }

    override fun initData() {
    }

    override fun initView() {
    }

    override fun initEvent() {
        setTitleBarClickListener(titleBar) {
            when (it) {
                // Only the left image code closes the page, and other title bar codes are ignored.
                CommonTitleBar.leftImageEventCode -> finish()
            }
        }

        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding.tvSave) {
            submitReason()
        }
    }

    override fun onRetry() {
    }

    override fun hideLoadingDialog() {
        LoadingDialogUtil.hide()
        LoadingDialogUtil.hide()
    }

    override fun dismissLoadingDialog() {
        LoadingDialogUtil.hide()
        LoadingDialogUtil.hide()
    }

    override fun observeState() {
        super.observeState()

        viewModel.updateRecommendReasonLiveData.observe(this, {
            LoadingDialogUtil.hide()
            ToastUtils.show("更新成功")
            EventBusHelper.post(MessageEvent("", 3006))

            finish()
        })
    }

    private fun submitReason() {
        showLoadingDialog()
        // A null model sends an empty id, and the typed text is sent exactly as entered, without
        // trimming.
        viewModel.doUpdateRecommendReason(
            productEquipment?.provide_id ?: "",
            mViewDataBinding.etInput.text.toString()
        )
    }
}
