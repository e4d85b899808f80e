/*
 * Shows one insurance policy's details. The policy id from the launching intent goes to the view
 * model's detail request. The observed result is split into an ordered list of titled groups: base
 * info, policyholder, each insured person, product, each beneficiary, and payment. A DslAdapter
 * renders that list into the RecyclerView, where each group becomes a title row followed by
 * content rows chosen by its group type. The loading dialog opened before the request is dismissed
 * by both the detail observer and the state observer.
 */
package com.alberio.component.customer.ui

import android.support.v4.media.session.MediaSessionCompat
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.dslItem
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.base.views.CommonTitleBar
import com.alberio.common.base.BaseCommonVmDbActivity
import com.alberio.component.customer.R
import com.alberio.component.customer.adapter.PolicyDetailBaseInfoItem
import com.alberio.component.customer.adapter.PolicyDetailBeneficiaryItem
import com.alberio.component.customer.adapter.PolicyDetailGroupTitleAdapterItem
import com.alberio.component.customer.adapter.PolicyDetailHolderItem
import com.alberio.component.customer.adapter.PolicyDetailInsuredItem
import com.alberio.component.customer.adapter.PolicyDetailPaymentItem
import com.alberio.component.customer.adapter.PolicyDetailProductItem
import com.alberio.component.customer.databinding.CustomerActivityPolicyDetailBinding
import com.alberio.component.customer.model.PolicyDetailGroupModel
import com.alberio.component.customer.model.PolicyDetailModel
import com.alberio.component.customer.model.PolicyDetailModel.BaseInfoModel
import com.alberio.component.customer.model.PolicyDetailModel.BeneficiaryModel
import com.alberio.component.customer.model.PolicyDetailModel.InsuredModel
import com.alberio.component.customer.model.PolicyDetailModel.PaymentInfoModel
import com.alberio.component.customer.model.PolicyDetailModel.PolicyholderModel
import com.alberio.component.customer.model.PolicyDetailModel.ProductInfoModel
import com.alberio.component.customer.utils.PolicyDetailGroupType
import com.alberio.component.customer.viewmodel.CustomerViewModel

/**
 * 保单详情
 */
@Route(path = "/customer/policy_detail")
class PolicyDetailActivity : BaseCommonVmDbActivity<CustomerViewModel, CustomerActivityPolicyDetailBinding>() {

    /**
     * A new adapter is created on each detail emission. Reading this field before the first
     * emission throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: DslAdapter
    private var policyId = ""
    /**
     * The order of this list is the display order. Each entry pairs a group type with a data
     * object, and the render step casts that object back according to the type.
     */
    private val groupList = mutableListOf<PolicyDetailGroupModel>()
    /**
     * Holds the most recent detail emitted by the view model, or null when that emission was null.
     */
    private var policyDetail: PolicyDetailModel? = null

    override fun createViewModel(): CustomerViewModel {
        return CustomerViewModel()
    }

    override fun initData() {
    }

    override fun initView() {
        // If the extra is absent, calling toString on null yields the four-character string
        // "null", and that string is then sent as the id.
        policyId = intent.getStringExtra("extra_policy_id").toString()
        showLoading()
        // The result arrives through policyDetailLiveData, which is observed in initEvent.
        viewModel.doGetPolicyDetail(policyId)
    }

    override fun initParams(savedInstanceState: Bundle?) {
        initStatusBar()
        titleBar.setCenterTitle(mContext.getString(R.string.customer_policy_detail_title))
    }

    override fun getLayoutId() = R.layout.customer_activity_policy_detail

    override fun onRetry() {
    }

    override fun initEvent() {
        // Only the left image event is handled, and it closes the screen. Other event codes fall
        // through the when and do nothing.
        setTitleBarClickListener(titleBar) {
            when (it) {
                CommonTitleBar.leftImageEventCode -> {
                    finish()
                }
            }
        }

        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding.tvLookUp) {
        }

        // Each emission dismisses the loading dialog, appends groups built from the detail to
        // groupList, and then rebuilds the list from the whole of groupList.
        viewModel.policyDetailLiveData.observe(this, { d ->
            LoadingDialogUtil.dismiss()
            policyDetail = d
            // When d is null, the status text is set to null and no groups are appended. The list
            // is still rebuilt from whatever groupList already holds.
            mViewDataBinding.tvStatus.text = d?.status

            d?.run {
                // Base info is assembled from top-level fields rather than taken from a nested
                // object. Its group data is therefore never null, unlike the policyholder, product
                // and payment groups.
                val baseInfo = BaseInfoModel(
                    policy_id,
                    policy_no,
                    order_id,
                    insurance_company,
                    effective_date,
                    accept_date
                )
                groupList.add(
                    PolicyDetailGroupModel(
                        mContext.resources.getString(R.string.customer_base_info),
                        PolicyDetailGroupType.GROUP_BASE_INFO,
                        baseInfo
                    )
                )

                // holder may be null. In that case the render step still adds the group's title
                // row but skips its content row.
                groupList.add(
                    PolicyDetailGroupModel(
                        mContext.resources.getString(R.string.customer_policy_group_policyholder_info),
                        PolicyDetailGroupType.GROUP_POLICYHOLDER_INFO,
                        holder
                    )
                )

                if (!insured.isNullOrEmpty()) {
                    // Insured titles are numbered only when there is more than one insured. Two
                    // insured give the titles "title1" and "title2", while a single insured gives
                    // the plain title.
                    for (index in insured!!.indices) {
                        groupList.add(
                            PolicyDetailGroupModel(
                                if (insured!!.size > 1) mContext.resources.getString(R.string.customer_policy_group_insured_info) + (index + 1) else mContext.resources.getString(
                                    R.string.customer_policy_group_insured_info
                                ),
                                PolicyDetailGroupType.GROUP_INSURED_INFO,
                                insured!![index]
                            )
                        )
                    }
                }

                // The product group carries the whole product_info object. It is expanded into one
                // main row plus additional rows during rendering.
                groupList.add(
                    PolicyDetailGroupModel(
                        mContext.resources.getString(R.string.customer_policy_group_product_info),
                        PolicyDetailGroupType.GROUP_PRODUCT_INFO,
                        product_info
                    )
                )

                if (!beneficiary.isNullOrEmpty()) {
                    // Beneficiary titles are always numbered, so a single beneficiary is shown as
                    // "title1".
                    for (index in beneficiary!!.indices) {
                        groupList.add(
                            PolicyDetailGroupModel(
                                mContext.resources.getString(R.string.customer_policy_group_beneficiary) + (index + 1),
                                PolicyDetailGroupType.GROUP_BENEFICIARY_INFO,
                                beneficiary!![index]
                            )
                        )
                    }
                }

                groupList.add(
                    PolicyDetailGroupModel(
                        mContext.resources.getString(R.string.customer_policy_group_payment_info),
                        PolicyDetailGroupType.GROUP_PAYMENT_INFO,
                        payment_info
                    )
                )
            }

            // The layout manager is replaced on every emission, together with the adapter created
            // below.
            mViewDataBinding.rvPolicy.layoutManager =
                LinearLayoutManager(mContext)

            adapter = DslAdapter()

            adapter.render {
                // Every group produces a title row first. The content rows for that group follow,
                // depending on its type.
                for (index in groupList.indices) {
                    val item = groupList[index]
                    dslItem(PolicyDetailGroupTitleAdapterItem()) {
                        context = mContext
                        title = item.groupName
                        // Only the first group's title row is flagged, so the item can lay out the
                        // top of the list differently.
                        isFirstItem = index == 0
                    }

                    when (item.policyDetailGroupType) {
                        PolicyDetailGroupType.GROUP_BASE_INFO -> {
                            dslItem(PolicyDetailBaseInfoItem()) {
                                context = mContext
                                // Each cast relies on the group type matching the object that the
                                // observer stored for it.
                                baseInfo = item.data as BaseInfoModel
                            }
                        }
                        PolicyDetailGroupType.GROUP_POLICYHOLDER_INFO -> {
                            // let runs only when data is non-null, so a missing policyholder
                            // leaves just the title row.
                            item.data?.let { holderData ->
                                dslItem(PolicyDetailHolderItem()) {
                                    context = mContext
                                    policyholder = holderData as PolicyholderModel
                                }
                            }
                        }

                        PolicyDetailGroupType.GROUP_INSURED_INFO -> {
                            dslItem(PolicyDetailInsuredItem()) {
                                context = mContext
                                insuredModel = item.data as InsuredModel
                            }
                        }

                        PolicyDetailGroupType.GROUP_PRODUCT_INFO -> {
                            item.data?.run {
                                val productInfoModel = this as ProductInfoModel
                                // Plain let (not ?.let) means this main-risk row is added whatever
                                // main_insurance holds.
                                productInfoModel.main_insurance.let { insurance ->
                                    dslItem(PolicyDetailProductItem()) {
                                        context = mContext
                                        insuranceModel = insurance
                                        insuranceType =
                                            mContext.resources.getString(R.string.customer_policy_detail_main_risk)
                                    }
                                }

                                // The safe call skips this block when additional_insurance is
                                // null. An empty list adds no rows, and each entry otherwise
                                // becomes one row labelled as additional insurance.
                                productInfoModel.additional_insurance?.let { insuranceList ->
                                    insuranceList.forEach { additionItem ->
                                        additionItem.run {
                                            dslItem(PolicyDetailProductItem()) {
                                                context = mContext
                                                insuranceModel = additionItem
                                                insuranceType =
                                                    mContext.resources.getString(R.string.customer_policy_detail_additional_insurance)
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Each beneficiary is its own group, so each gets its own title row and
                        // one content row.
                        PolicyDetailGroupType.GROUP_BENEFICIARY_INFO -> {
                            dslItem(PolicyDetailBeneficiaryItem()) {
                                context = mContext
                                beneficiary = item.data as BeneficiaryModel
                            }
                        }

                        PolicyDetailGroupType.GROUP_PAYMENT_INFO -> {
                            dslItem(PolicyDetailPaymentItem()) {
                                context = mContext
                                paymentInfoModel = item.data as PaymentInfoModel
                            }
                        }
                    }
                }
            }

            // The freshly rendered adapter replaces any previous one on the RecyclerView.
            mViewDataBinding.rvPolicy.adapter = adapter
        })

        viewModel.stateLiveData.observe(this, {
            // Any emission on the state channel dismisses the loading dialog. This covers results
            // that never reach policyDetailLiveData.
            LoadingDialogUtil.dismiss()
        })
    }
}
