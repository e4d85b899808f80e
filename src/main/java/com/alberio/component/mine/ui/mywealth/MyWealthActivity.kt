/*
 * Shows a wealth summary screen: commission totals, a monthly income breakdown list and two
 * year-month filters. requestWealthDetail sends the current policyDate and incomeDate to
 * WealthViewModel. The LiveData observer registered in observeState hands each result to
 * bindDetail, which fills the labels and list and writes the returned months back into both date
 * fields. Picking a month in either popup stores it, then requests again, so both filters are
 * always sent together.
 */
package com.alberio.component.mine.ui.mywealth

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alberio.base.views.CommonTitleBar
import com.alibaba.android.arouter.facade.annotation.Route
import com.angcyo.dsladapter.DslAdapter
import com.alberio.common.adapter.MyAdapterStatusItem2
import android.support.v4.media.session.MediaSessionCompat
import com.alberio.common.base.BaseCommonVmDbActivity
import com.alberio.common.ext.setOnClick
import com.angcyo.dsladapter.dslItem
import com.angcyo.dsladapter.toEmpty
import com.angcyo.dsladapter.toNone
import com.alberio.common.helper.NumberFormatHelper
import com.alberio.common.utils.DateModel
import com.alberio.common.utils.showDateRangPopup
import com.alberio.component.mine.R
import com.alberio.component.mine.adapter.wealth.WealthAdapterItem
import com.alberio.component.mine.databinding.MineActivityMyWealthBinding
import com.alberio.component.mine.model.MyWealthDetailModel
import com.alberio.component.mine.viewmodel.WealthViewModel
import com.lxj.xpopupext.popup.TimePickerPopup
import java.util.ArrayList
import java.util.Calendar

@Route(path = "/mine/my_wealth")
class MyWealthActivity : BaseCommonVmDbActivity<WealthViewModel, MineActivityMyWealthBinding>() {

    override fun getLayoutId(): Int = R.layout.mine_activity_my_wealth

    override fun onRetry() {
    }

    /**
     * Shown as-is until a non-null model arrives; a null model leaves whatever values the previous
     * load set.
     */
    private var cumulativeIncome: String = "00.00"
    private var estimatedIncome: String = "00.00"
    private var cumulativeMonthlyIncome: String = "00.00"
    /**
     * Sent as the first request argument and passed on to CommissionDetailsActivity; empty until a
     * month is picked or returned by the server.
     */
    private var policyDate: String = ""
    private var incomeDate: String = ""

    private val adapter: DslAdapter = DslAdapter().apply {
        dslAdapterStatusItem = MyAdapterStatusItem2()
    }
    /**
     * Working copy of the breakdown rows, cleared before each refill so reloads never duplicate
     * items.
     */
    private val incomeDetails = ArrayList<MyWealthDetailModel.IncomeDetailModel?>()

    override fun initParams(savedInstanceState: Bundle?) {
        initStatusBar()
        // The layout manager and adapter are attached here, before initView issues the first
        // request whose result renders into them.
        mViewDataBinding.rvList.layoutManager = LinearLayoutManager(mContext)
        mViewDataBinding.rvList.adapter = adapter
        titleBar.setCenterTitle(mContext.getString(R.string.mine_wealth))
        // ORs the underline bit into the existing paint flags so other flags stay set.
        mViewDataBinding.tvAmount.paint?.let { it.flags = it.flags or Paint.UNDERLINE_TEXT_FLAG }

    }

    fun showContentView() {
        dismissLoadingDialog()
        dismissLoadingDialog()
    }

    fun showErrorView() {
        dismissLoadingDialog()
        dismissLoadingDialog()
    }


    override fun createViewModel(): WealthViewModel {
        return WealthViewModel()
    }

    override fun initView() {
        // First load; both dates are still empty at this point.
        requestWealthDetail()
    }


    override fun observeState() {
        super.observeState()
        // Runs on every emitted value and closes the loading dialog opened by requestWealthDetail.
        mViewModel.myWealthDetailModelLiveData.observe(this, { model ->
            dismissLoadingDialog()
            bindDetail(this, model)
        })

    }

    override fun initData() {
        setTitleBarClickListener(titleBar) {
            if (it == CommonTitleBar.leftImageEventCode) {
                finish()
            }
        }

        mViewDataBinding.tvDate.setOnClick {
            showDatePickPopup(this, DateType.INCOME_DATE)
        }
        mViewDataBinding.myWealthLayout.tvDate.setOnClick {
            showDatePickPopup(this, DateType.POLICY_DATE)
        }
        mViewDataBinding.myWealthLayout.llWealthLayout.setOnClick {
            val intent = Intent(mContext, CommissionDetailsActivity::class.java)
            // Forwards the policy month currently held, which after a load is the server's
            // firstInstallmentMonth.
            intent.putExtra("extra_policy_query_date", policyDate)
            mContext.startActivity(intent)
        }
        mViewDataBinding.rlIncome.setOnClick {
            val intent = Intent(mContext, InitialCommissionPolicysActivity::class.java)
            intent.putExtra("extra_income_date", incomeDate)
            mContext.startActivity(intent)
        }
    }

    enum class DateType {

        INCOME_DATE, POLICY_DATE
    }

    companion object {
        /** Opens this screen (the mine tab's entries call it). */
        fun actionStart(context: android.content.Context) {
            context.startActivity(android.content.Intent(context, MyWealthActivity::class.java))
        }

        fun showDatePickPopup(activity: MyWealthActivity, type: DateType) {
            val minCalendar = Calendar.getInstance()
            // Calendar months are zero-based, so (2020, 0, 1) is 1 January 2020, the earliest
            // selectable month; the latest is the current date.
            minCalendar.set(2020, 0, 1)
            val maxCalendar = Calendar.getInstance()
            activity.mContext.showDateRangPopup(
                startDate = minCalendar,
                endDate = maxCalendar,
                dateModel = DateModel.YM,
                popupModel = TimePickerPopup.Mode.YM,
                onSelect = {
                    when (type) {
                        DateType.INCOME_DATE -> {
                            // The picked string is stored before the reload so requestWealthDetail
                            // sends it; the other date keeps its last value.
                            activity.incomeDate = it
                            activity.mViewDataBinding.tvDate.text = it
                        }
                        DateType.POLICY_DATE -> {
                            activity.policyDate = it
                            activity.mViewDataBinding.myWealthLayout.tvDate.text = it
                        }
                    }

                    activity.mViewDataBinding.tvDate.postDelayed({
                        reloadData(activity)
                    }, 200)
                })

        }

        private fun reloadData(activity: MyWealthActivity) {
            activity.requestWealthDetail()
        }

        fun bindDetail(activity: MyWealthActivity, model: MyWealthDetailModel?) {
            if (model != null) {
                // thisMonthMoney and nextMonthMoney go through formatPrice, while
                // officialReceiptsMoney is stored with plain toString.
                activity.cumulativeIncome = NumberFormatHelper.formatPrice(model.thisMonthMoney)
                activity.estimatedIncome = NumberFormatHelper.formatPrice(model.nextMonthMoney)
                activity.cumulativeMonthlyIncome = model.officialReceiptsMoney.toString()
            }
            activity.mViewDataBinding.myWealthLayout.tvCumulativeIncome.text =
                MediaSessionCompat.formatAmount(activity.cumulativeIncome)
            activity.mViewDataBinding.myWealthLayout.tvEstimatedIncome.text =
                MediaSessionCompat.formatAmount(activity.estimatedIncome)
            activity.mViewDataBinding.myWealthLayout.tvCumulativeMonthlyIncome.text =
                MediaSessionCompat.formatAmount(activity.cumulativeMonthlyIncome)


            activity.incomeDetails.clear()
            // Clears the adapter's items before the empty/non-empty decision so old rows never
            // remain alongside the status item.
            activity.adapter.clearItems()
            activity.incomeDetails.addAll(model?.incomeBreakdown ?: emptyList())

            // A null model and an empty breakdown are treated alike: empty state shown and the
            // income row hidden, which also removes its click target.
            if (model == null || activity.incomeDetails.isEmpty()) {
                activity.adapter.toEmpty()
                activity.mViewDataBinding.rlIncome.visibility = View.GONE
            } else {
                activity.adapter.toNone()
                activity.mViewDataBinding.rlIncome.visibility = View.VISIBLE
                // Each non-null-or-null element of incomeDetails becomes one WealthAdapterItem, in
                // list order.
                activity.adapter.render {
                    activity.incomeDetails.forEach { it ->
                        dslItem(WealthAdapterItem()) {
                            incomeDetailModel = it
                        }
                    }
                }
            }
            // Overwrites the picked month with the server's value; with a null model policyDate
            // becomes "" and the label text is set to null.
            activity.policyDate = model?.firstInstallmentMonth ?: ""
            activity.mViewDataBinding.myWealthLayout.tvDate.text = model?.firstInstallmentMonth
            activity.incomeDate = model?.incomeBreakdownMonth ?: ""
            activity.mViewDataBinding.tvDate.text = model?.incomeBreakdownMonth
            // Currency string followed by the formatted amount; a null model or missing value
            // yields the currency plus formatPrice(0.0).
            activity.mViewDataBinding.tvAmount.text = activity.mContext.getString(R.string.common_yuan) +
                NumberFormatHelper.formatPrice(model?.officialReceiptsMoney ?: 0.0)

        }

    }

    /**
     * Opens the loading dialog that the observer dismisses once the view model posts a result.
     */
    private fun requestWealthDetail() {
        showLoadingDialog()
        mViewModel.doGetMyWealthDetail(policyDate, incomeDate)
    }
}
