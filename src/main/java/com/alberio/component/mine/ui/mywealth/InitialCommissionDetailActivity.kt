/*
 * Shows the initial commission lines for one policy whose id arrives by intent. initParams reads
 * the id and attaches a vertical RecyclerView to the DslAdapter, and initView opens the loading
 * dialog and asks WealthViewModel for the details. The observer registered in observeState closes
 * the dialog and gives each emission to updateAdapter, which shows either the empty status or one
 * row per model.
 */
package com.alberio.component.mine.ui.mywealth

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.angcyo.dsladapter.DslAdapter
import com.alberio.base.base.BaseViewModel
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.base.views.CommonTitleBar
import com.alberio.common.adapter.CommonAdapterEmptyStatusItem
import com.alberio.common.base.BaseCommonVmDbActivity
import com.alberio.component.mine.R
import com.alberio.component.mine.adapter.wealth.CommissionDetailAdapterItem
import com.alberio.component.mine.databinding.MineActivityInitialCommissionDetailBinding
import com.alberio.component.mine.model.wealth.InitialCommissionDetailModel
import com.alberio.component.mine.viewmodel.WealthViewModel
import com.angcyo.dsladapter.toEmpty
import com.angcyo.dsladapter.toNone

class InitialCommissionDetailActivity : BaseCommonVmDbActivity<WealthViewModel, MineActivityInitialCommissionDetailBinding>() {

    /**
     * The status item given here is what appears when the list turns out null or empty.
     */
    private val adapter: DslAdapter = DslAdapter().apply {
        dslAdapterStatusItem = CommonAdapterEmptyStatusItem()
    }

    /**
     * Sent unchanged to doGetInitialCommissionDetail; it stays empty until initParams sets it.
     */
    private var policyId: String = ""

    override fun getLayoutId(): Int = R.layout.mine_activity_initial_commission_detail

    override fun createViewModel(): BaseViewModel = WealthViewModel()

    override fun hideLoadingDialog() {
        LoadingDialogUtil.dismiss()
        LoadingDialogUtil.dismiss()
    }

    override fun dismissLoadingDialog() {
        LoadingDialogUtil.dismiss()
        LoadingDialogUtil.dismiss()
    }

    override fun initParams(bundle: Bundle?) {
        initStatusBar()
        // Because of the string template, a missing extra becomes the text "null" rather than an
        // empty id.
        policyId = "${intent.getStringExtra(EXTRA_COMMISSION_POLICY_ID)}"
        titleBar.setCenterTitle("首期佣金明细")
        mViewDataBinding.rvList.apply {
            layoutManager = LinearLayoutManager(contextActivity)
        }
        mViewDataBinding.rvList.adapter = adapter
    }

    override fun initView() {
        showLoadingDialog()
        // Depends on policyId already being set by initParams.
        viewModel.doGetInitialCommissionDetail(policyId)
    }

    override fun initData() {
        setTitleBarClickListener(titleBar) {
            when (it) {
                CommonTitleBar.leftImageEventCode -> {
                    finish()
                }

            }
        }
    }

    override fun onRetry() {
    }

    override fun observeState() {
        super.observeState()

        viewModel.initialCommissionDetailLiveData.observe(this, Observer { initialCommissionDetails ->
            // Null passes through and reaches the empty branch of updateAdapter.
            LoadingDialogUtil.dismiss()
            updateAdapter(initialCommissionDetails)
        })
    }

    private fun updateAdapter(list: List<InitialCommissionDetailModel>?) {
        // Null and empty lists are treated alike, so both show the status item instead of rows.
        if (list.isNullOrEmpty()) {
            adapter.toEmpty()
        } else {
            // Drops the empty status before building rows, so data that arrives after an empty
            // result is visible.
            adapter.toNone()
            MediaSessionCompat.render(adapter) { dslAdapter: DslAdapter ->
                for (item in list) {
                    // Each model becomes one CommissionDetailAdapterItem holding only that model,
                    // in list order; two models give two rows.
                    MediaSessionCompat.dslItem(dslAdapter, CommissionDetailAdapterItem()) { dslAdapterItem: CommissionDetailAdapterItem ->
                        dslAdapterItem.detailModel = item
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Intent key that callers use to pass the policy id read in initParams.
         */
        const val EXTRA_COMMISSION_POLICY_ID = "extra_commission_policy_id"
    }
}
