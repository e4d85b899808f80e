/*
 * Shows the initial-commission policies for an income date passed in the launching intent.
 * initParams reads that date and attaches the DslAdapter to the RecyclerView. initView then shows
 * a loading dialog and asks the WealthViewModel for the list. The observer set up in observeState
 * closes the dialog and rebuilds the adapter from each result, or switches it to its empty status
 * when nothing came back.
 */
package com.alberio.component.mine.ui.mywealth

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.angcyo.dsladapter.DslAdapter
import com.alberio.base.base.BaseViewModel
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.base.views.CommonTitleBar
import com.alberio.common.adapter.CommonAdapterEmptyStatusItem
import com.alberio.common.base.BaseCommonVmDbActivity
import com.alberio.component.mine.R
import com.alberio.component.mine.adapter.wealth.CommissionPolicyAdapterItem
import com.alberio.component.mine.databinding.MineActivityInitialCommissionPolicysBinding
import com.alberio.component.mine.model.wealth.InitialCommissionPolicyModel
import com.alberio.component.mine.viewmodel.WealthViewModel
import com.angcyo.dsladapter.toEmpty
import com.angcyo.dsladapter.toNone

class InitialCommissionPolicysActivity : BaseCommonVmDbActivity<WealthViewModel, MineActivityInitialCommissionPolicysBinding>() {

    private var incomeDate: String = ""
    /**
     * The status item supplies the view that appears when updateAdapter calls toEmpty.
     */
    val adapter = DslAdapter().apply {
        dslAdapterStatusItem = CommonAdapterEmptyStatusItem()
    }

    override fun initParams(bundle: Bundle?) {
        initStatusBar()
        // A missing extra becomes the string "null" through toString, so incomeDate is never null.
        incomeDate = intent.getStringExtra("extra_income_date").toString()
        titleBar.setCenterTitle("首期佣金保单")

        mViewDataBinding.rvList.layoutManager = LinearLayoutManager(mContext)
        mViewDataBinding.rvList.adapter = adapter
    }

    override fun hideLoadingDialog() {
        LoadingDialogUtil.dismiss()
        LoadingDialogUtil.dismiss()
    }

    override fun dismissLoadingDialog() {
        LoadingDialogUtil.dismiss()
        LoadingDialogUtil.dismiss()
    }

    override fun createViewModel(): BaseViewModel = WealthViewModel()

    override fun initView() {
        showLoadingDialog()
        this.viewModel.doGetInitialCommissionPolicyList(incomeDate)
    }

    override fun getLayoutId(): Int {
        return R.layout.mine_activity_initial_commission_policys
    }

    override fun onRetry() {

    }

    override fun observeState() {
        super.observeState()
        // The dialog is dismissed before the list is rebuilt, including when the result is null or
        // empty.
        this.viewModel.commissionPolicyListLiveData.observe(this) {
            LoadingDialogUtil.dismiss()
            updateAdapter(it)
        }
    }

    override fun initData() {
        // Only the left image event closes the screen; every other code is ignored.
        setTitleBarClickListener(titleBar) {
            when (it) {
                CommonTitleBar.leftImageEventCode -> finish()
                else -> {
                }
            }
        }
    }

    fun updateAdapter(list: List<InitialCommissionPolicyModel>?) {
        // Both null and empty results show the empty status and add no items.
        if (list == null || list.isEmpty()) {
            adapter.toEmpty()
            return
        }

        // The status is cleared first so the rendered items stay visible.
        adapter.toNone()
        // Adds one CommissionPolicyAdapterItem per model, in list order, each given the activity
        // context and its model.
        MediaSessionCompat.render(adapter) {
            list.forEach { model ->
                MediaSessionCompat.dslItem(this, CommissionPolicyAdapterItem()) {
                    context = mContext
                    policyModel = model
                }
            }
        }
    }

    companion object
}
