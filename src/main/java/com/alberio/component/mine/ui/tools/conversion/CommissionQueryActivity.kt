/*
 * Shows commission ratios for one insurance model, fetched by its id through MineViewModel.
 * initParams reads the model from the intent, titles the page and attaches the list adapter.
 * initView shows a loading dialog and sends the request. observeState stores the result in
 * commissionList and lists the entry names in the selection view. A 4002 event with an Int message
 * sets selectedIndex, after which updateRatios and updateSelectionDates redraw the rows and date
 * range for that entry. The event bus registration made in initParams is removed in onDestroy.
 */
package com.alberio.component.mine.ui.tools.conversion

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.angcyo.dsladapter.DslAdapter
import com.alberio.base.activity.BaseVmActivity
import com.alberio.base.base.BaseViewModel
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.base.views.CommonTitleBar
import com.alberio.common.adapter.CommonAdapterEmptyStatusItem
import com.alberio.common.base.BaseCommonVmDbActivity
import com.alberio.common.databinding.CommonDropSelectionLayoutBinding
import com.alberio.common.eventbus.MessageEvent
import com.alberio.common.helper.EventBusHelper
import com.alberio.component.mine.R
import com.alberio.component.mine.adapter.tools.CommissionRatiosAdapterItem
import com.alberio.component.mine.databinding.MineActivityCommissionQueryBinding
import com.alberio.component.mine.model.InsuranceModel
import com.alberio.component.mine.model.tools.CommissionModel
import com.alberio.component.mine.model.tools.CommissionRatiosModel
import com.alberio.component.mine.viewmodel.MineViewModel
import com.angcyo.dsladapter.toEmpty
import com.angcyo.dsladapter.toNone
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommissionQueryActivity : BaseCommonVmDbActivity<MineViewModel, MineActivityCommissionQueryBinding>() {
    /**
     * The same adapter is kept for the page's whole life, and updateList clears and refills it, so
     * the status item set in initParams stays in place.
     */
    private val adapter = DslAdapter()

    private var insuranceModel: InsuranceModel? = null

    private val commissionList = arrayListOf<CommissionModel>()
    /**
     * This is the position in commissionList of the shown entry, and it is reset to 0 on each
     * non-empty result. An index at or past the list size makes both update methods do nothing.
     */
    private var selectedIndex = 0

    companion object {}

    override fun initParams(savedInstanceState: Bundle?) {
        EventBusHelper.register(this)
        initStatusBar()
        intent.extras?.let {
            // A missing extra or one of another type leaves insuranceModel null. The title then
            // stays unchanged, and the request goes out with an empty id.
            insuranceModel = (it.getSerializable("extra_insurance_model") as? InsuranceModel)
        }
        insuranceModel?.let {
            titleBar.setCenterTitle(it.name)
        }

        mViewDataBinding.rvList.layoutManager = LinearLayoutManager(contextActivity)
        adapter.dslAdapterStatusItem = CommonAdapterEmptyStatusItem()
        mViewDataBinding.rvList.adapter = adapter

    }

    override fun onRetry() {

    }

    fun showErrorState() {
        LoadingDialogUtil.dismissLoadingDialog()
        LoadingDialogUtil.dismissLoadingDialog()
        setPageState(BaseVmActivity.PageState.ERROR)
    }

    fun showNormalState() {
        LoadingDialogUtil.dismissLoadingDialog()
        LoadingDialogUtil.dismissLoadingDialog()
        setPageState(BaseVmActivity.PageState.NORMAL)
    }

    private fun updateRatios() {
        if (selectedIndex < commissionList.size) {
            val commissionModel = commissionList[selectedIndex]
            updateList(commissionModel.ratios,commissionModel.is_safe_year)
        }
    }

    /**
     * Only key 4002 with an Int message has an effect, and other keys, non-Int messages and null
     * events are ignored. For example, message 2 selects the third entry when the list holds at
     * least three.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent?) {
        if (event != null) {
            when (event.key) {
                4002 -> {
                    val msg = event.message
                    if (msg is Int) {
                        selectedIndex = msg
                        updateRatios()
                        updateSelectionDates()
                    }
                }

            }
        }
    }

    /**
     * All rows are cleared first so rows from an earlier selection never remain. Null or empty
     * ratios show the empty status. Otherwise one CommissionRatiosAdapterItem is added per ratio,
     * with showYear true only when insureYear is 1, so the 0 passed for an empty result hides it.
     */
    private fun updateList(ratios: List<CommissionRatiosModel>?,insureYear:Int) {
        adapter.clearItems()
        if (ratios.isNullOrEmpty()) {
            adapter.toEmpty()
        } else {
            adapter.toNone()
            MediaSessionCompat.render(adapter) { dslAdapter ->
                ratios.forEach { model ->
                    MediaSessionCompat.dslItem(dslAdapter, CommissionRatiosAdapterItem()) { item ->
                        item.model = model
                        item.showYear = insureYear == 1
                    }
                }
            }
        }
    }

    /**
     * Every view update here goes through safe calls, so a null selection binding skips them all.
     */
    private fun updateSelectionDates() {
        if (selectedIndex < commissionList.size) {
            val commissionModel = commissionList[selectedIndex]

            val selectionBinding: CommonDropSelectionLayoutBinding? = mViewDataBinding.selectionView.binding
            val startTimeText = commissionModel.date_start
            val endTimeText = commissionModel.date_end
            // TextUtils.isEmpty treats null and empty strings alike. The placeholder is shown only
            // when both dates are empty. If just one is empty, the else branch shows that side
            // blank.
            if (TextUtils.isEmpty(startTimeText) && TextUtils.isEmpty(endTimeText)) {
                // 起止日期都为空时只显示“暂无”
                selectionBinding?.startTimeText?.visibility = View.VISIBLE
                selectionBinding?.endTimeText?.visibility = View.GONE
                selectionBinding?.lineText?.visibility = View.GONE
                selectionBinding?.startTimeText?.setText("暂无")
            } else {
                // 正常场景：显示开始时间、分隔线和结束时间
                selectionBinding?.startTimeText?.visibility = View.VISIBLE
                selectionBinding?.endTimeText?.visibility = View.VISIBLE
                selectionBinding?.lineText?.visibility = View.VISIBLE
                selectionBinding?.startTimeText?.setText(startTimeText)
                selectionBinding?.endTimeText?.setText(endTimeText)
            }
        }
    }

    /**
     * The loading dialog shown here is dismissed when commissionModelsLiveData emits.
     */
    override fun initView() {
        showLoadingDialog()
        viewModel.doGetCommissionList(insuranceModel?.id ?: "")
    }

    override fun getLayoutId(): Int {
        return R.layout.mine_activity_commission_query
    }

    override fun createViewModel(): BaseViewModel {
        return MineViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    /**
     * Each emission replaces commissionList. A null or empty result hides the selection view and
     * title row and shows the empty state. Otherwise the names go to the selection view in list
     * order, with null names as empty strings, so a selection position matches an index in
     * commissionList.
     */
    override fun observeState() {
        super.observeState()
        viewModel.commissionModelsLiveData.observe(this) {
            LoadingDialogUtil.dismissLoadingDialog()

            commissionList.clear()
            if (it.isNullOrEmpty()) {
                mViewDataBinding.selectionView.visibility = View.GONE
                mViewDataBinding.llTitle.visibility = View.GONE

                updateList(null, 0)
            } else {

                commissionList.addAll(it)

                mViewDataBinding.selectionView.visibility = View.VISIBLE
                mViewDataBinding.llTitle.visibility = View.VISIBLE

                selectedIndex = 0
                updateSelectionDates()

                val dataSet = arrayListOf<String>()
                commissionList.forEach { model ->
                    dataSet.add(model.name ?: "")
                }
                mViewDataBinding.selectionView.setDataSet(dataSet)

                updateRatios()
            }
        }
    }

    override fun initEvent() {
        setTitleBarClickListener(titleBar) { action ->
            // Only the left image action closes the page. Other actions are ignored.
            if (action == CommonTitleBar.leftImageEventCode) {
                finish()
            }
        }
    }
}
