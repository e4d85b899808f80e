/*
 * Shows the policy list for one query date that arrives by intent. initParams reads the date and
 * puts the DslAdapter on a vertical RecyclerView, and initView shows the loading dialog and asks
 * WealthViewModel for the list. The observer from observeState then closes the dialog and passes
 * each result to updateAdapter, which either shows the empty status or builds one row per model.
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
import com.alberio.component.mine.adapter.wealth.CommissionAdapterItem
import com.alberio.component.mine.databinding.MineActivityCommissionDetailsBinding
import com.alberio.component.mine.model.CommissionDetailModel
import com.alberio.component.mine.viewmodel.WealthViewModel
import com.angcyo.dsladapter.toEmpty
import com.angcyo.dsladapter.toNone

class CommissionDetailsActivity : BaseCommonVmDbActivity<WealthViewModel, MineActivityCommissionDetailsBinding>() {

    /**
     * The status item set here supplies what is shown whenever updateAdapter calls toEmpty.
     */
    private val adapter: DslAdapter = DslAdapter().apply {
        dslAdapterStatusItem = CommonAdapterEmptyStatusItem()
    }

    /**
     * Passed unchanged to doGetInitialPolicyList; it stays empty until initParams fills it.
     */
    private var queryDate: String = ""

    override fun getLayoutId(): Int = R.layout.mine_activity_commission_details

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
        // The string template turns a missing extra into the text "null", so queryDate is never
        // left empty once this runs.
        queryDate = "${intent.getStringExtra(EXTRA_POLICY_QUERY_DATE)}"
        titleBar.setCenterTitle("首期保单列表")
        mViewDataBinding.rvList.apply {
            layoutManager = LinearLayoutManager(contextActivity)
        }
        mViewDataBinding.rvList.adapter = adapter
    }

    override fun initView() {
        showLoadingDialog()
        // Reads queryDate, so it relies on initParams having set it first.
        viewModel.doGetInitialPolicyList(queryDate)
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

        viewModel.initialPolicyListLiveData.observe(this, Observer { initPolicyList ->
            // A null emission passes through and reaches the empty branch of updateAdapter.
            LoadingDialogUtil.dismiss()
            updateAdapter(initPolicyList)
        })
    }

    private fun updateAdapter(list: List<CommissionDetailModel>?) {
        // Null and an empty list both end here, so an emission of zero models shows the status
        // item and no rows.
        if (list.isNullOrEmpty()) {
            adapter.toEmpty()
        } else {
            // Leaves the empty status before rows are added, so a filled list that follows an
            // empty one is shown as rows.
            adapter.toNone()
            MediaSessionCompat.render(adapter) { dslAdapter: DslAdapter ->
                for (item in list) {
                    // Adds one item per model in list order, each given the activity context and
                    // its model; three models give three rows.
                    MediaSessionCompat.dslItem(dslAdapter, CommissionAdapterItem()) { dslAdapterItem: CommissionAdapterItem ->
                        dslAdapterItem.context = contextActivity
                        dslAdapterItem.commissionDetailModel = item
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Key under which callers store the query date that initParams reads.
         */
        const val EXTRA_POLICY_QUERY_DATE = "extra_policy_query_date"
    }
}
