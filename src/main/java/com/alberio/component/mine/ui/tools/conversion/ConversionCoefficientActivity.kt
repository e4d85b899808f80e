/*
 * Shows the conversion coefficient list for one insurance model, requested by its id through
 * MineViewModel. initParams reads the model from the intent extras, titles the page with its name
 * and attaches the list adapter. initView checks the network, shows a loading dialog and starts
 * the request. observeState turns each discountDetailLiveData emission into
 * ConversionCoefficientAdapterItem rows or the empty status. onRetry reruns initView, and
 * onDestroy removes the event bus registration made in initParams.
 */
package com.alberio.component.mine.ui.tools.conversion

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.angcyo.dsladapter.DslAdapter
import com.alberio.base.activity.BaseVmActivity
import com.alberio.base.base.BaseViewModel
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.base.views.CommonTitleBar
import com.alberio.common.adapter.CommonAdapterEmptyStatusItem
import com.alberio.common.base.BaseCommonVmDbActivity
import com.alberio.common.eventbus.MessageEvent
import com.alberio.common.helper.EventBusHelper
import com.alberio.component.mine.R
import com.alberio.component.mine.adapter.tools.ConversionCoefficientAdapterItem
import com.alberio.component.mine.databinding.MineActivityConversionCoefficientBinding
import com.alberio.component.mine.model.InsuranceModel
import com.alberio.component.mine.viewmodel.MineViewModel
import com.angcyo.dsladapter.toEmpty
import com.angcyo.dsladapter.toNone
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ConversionCoefficientActivity : BaseCommonVmDbActivity<MineViewModel, MineActivityConversionCoefficientBinding>() {
    private var insuranceModel: InsuranceModel? = null

    private val adapter = DslAdapter()

    companion object {}

    override fun initParams(savedInstanceState: Bundle?) {
        EventBusHelper.register(this)
        initStatusBar()
        intent.extras?.let {
            // A missing or wrong-typed extra leaves insuranceModel null, and the request in
            // initView then uses an empty id.
            insuranceModel = (it.getSerializable("extra_insurance_model") as? InsuranceModel)
        }
        insuranceModel?.let {
            titleBar.setCenterTitle(it.name)
        }

        mViewDataBinding.rvList.layoutManager = LinearLayoutManager(contextActivity)
        adapter.dslAdapterStatusItem = CommonAdapterEmptyStatusItem()
        mViewDataBinding.rvList.adapter = adapter

    }

    /**
     * This repeats the same network check and request as the first load.
     */
    override fun onRetry() {
        initView()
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent?) {
        if (event != null) {
            when (event.key) {
                4002 -> {
                    val msg = event.message
                    if (msg is Int) {

                    }
                }

            }
        }
    }

    override fun initView() {
        // When showErrorIfNoNetwork returns true, the request is skipped and no loading dialog is
        // shown.
        if (showErrorIfNoNetwork()) {
            return
        }
        showLoadingDialog()
        viewModel.doGetDiscountDetail(insuranceModel?.id ?: "")
    }

    override fun getLayoutId(): Int {
        return R.layout.mine_activity_conversion_coefficient
    }

    override fun createViewModel(): BaseViewModel {
        return MineViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    override fun observeState() {
        super.observeState()
        // Each emission first dismisses the loading dialog and sets the page to NORMAL, so even a
        // null response ends loading. A null response leaves the existing rows untouched, because
        // only a non-null one clears and rebuilds them.
        viewModel.discountDetailLiveData.observe(this) {
            LoadingDialogUtil.dismissLoadingDialog()
            setPageState(BaseVmActivity.PageState.NORMAL)

            it?.let { respModel ->
                val list = respModel.list
                adapter.clearItems()

                // A null or empty list shows the empty status. Otherwise one
                // ConversionCoefficientAdapterItem is added per entry, in list order.
                if (list.isNullOrEmpty()) {
                    adapter.toEmpty()
                } else {
                    adapter.toNone()
                    MediaSessionCompat.render(adapter) { dslAdapter ->
                        list.forEach { model ->
                            MediaSessionCompat.dslItem(dslAdapter, ConversionCoefficientAdapterItem()) { item ->
                                item.model = model
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Only the left image action on the title bar closes the page, and other actions do nothing.
     */
    override fun initEvent() {
        setTitleBarClickListener(titleBar) { action ->
            if (action == CommonTitleBar.leftImageEventCode) {
                finish()
            }
        }
    }
}
