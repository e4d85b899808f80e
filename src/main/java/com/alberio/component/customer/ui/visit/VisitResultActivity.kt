/*
 * Lets the user edit and save the result text of one return-visit plan. Launch extras carry a
 * customer id and a serialized ReturnVisitPlanModel, and the model's result prefills the input.
 * Saving shows a loading dialog and passes the model's id, date, times and type with the edited
 * text to CustomerViewModel.doUpdateReturnPlan. When updatePlanLiveData emits, the screen
 * dismisses the dialog, shows a toast, posts an event-bus message and closes.
 */
package com.alberio.component.customer.ui.visit

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import androidx.lifecycle.Observer
import com.alberio.base.base.BaseViewModel
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.base.views.CommonTitleBar
import com.alberio.common.base.BaseCommonVmDbActivity
import com.alberio.common.eventbus.MessageEvent
import com.alberio.common.helper.EventBusHelper
import com.alberio.component.customer.R
import com.alberio.component.customer.databinding.CustomerActivityVisitResultBinding
import com.alberio.component.customer.model.ReturnVisitPlanModel
import com.alberio.component.customer.viewmodel.CustomerViewModel
import com.hjq.toast.ToastUtils

class VisitResultActivity : BaseCommonVmDbActivity<CustomerViewModel, CustomerActivityVisitResultBinding>() {

    companion object {
        private const val EXTRA_VISIT_CUSTOMER_ID = "extra_customer_id'"
        private const val EXTRA_VISIT_MODEL = "extra_customer_visit_model"
    }

    var customerId: String? = ""

    var visitModel: ReturnVisitPlanModel? = null

    override fun initParams(bundle: Bundle?) {
        initStatusBar()
        titleBar.setCenterTitle("拜访结果")

        customerId = intent.getStringExtra(EXTRA_VISIT_CUSTOMER_ID).toString()
        // If this extra is missing, the cast gives null, so the input stays empty and saving does
        // nothing.
        visitModel = intent.getSerializableExtra(EXTRA_VISIT_MODEL) as ReturnVisitPlanModel?

        visitModel?.apply {
            mViewDataBinding.etInput.setText(result)
        }
    }

    override fun dismissLoadingDialog() {
        LoadingDialogUtil.dismiss()
        LoadingDialogUtil.dismiss()
    }

    override fun createViewModel(): BaseViewModel {
        return CustomerViewModel()
    }

    override fun observeState() {
        super.observeState()

        // Every emission counts as success, since its value is never read, and the activity
        // finishes right after.
        mViewModel.updatePlanLiveData.observe(this, Observer {
            LoadingDialogUtil.dismiss()
            ToastUtils.show("更新成功")
            // Sends code 3005 with an empty message over the event bus before finish().
            EventBusHelper.post(MessageEvent("", 3005))
            finish()
        })
    }

    override fun getLayoutId() = R.layout.customer_activity_visit_result

    override fun initView() {
    }

    override fun initData() {
        // Only the left image event closes the screen; other title bar codes are ignored.
        setTitleBarClickListener(titleBar) { eventCode: Int ->
            when (eventCode) {
                CommonTitleBar.leftImageEventCode -> {
                    finish()
                }
            }
        }

        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding.tvSave) {
            // With no model, the tap does nothing, not even the loading dialog, because the update
            // needs its return_id, date, times and type.
            visitModel?.apply {
                showLoadingDialog()

                mViewModel.doUpdateReturnPlan(customerId.orEmpty(), return_id.toString(), date, time_start, time_end, type, mViewDataBinding.etInput.text.toString())
            }
        }
    }

    override fun onRetry() {
    }
}
