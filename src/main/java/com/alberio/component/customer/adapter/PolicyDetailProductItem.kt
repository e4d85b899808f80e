/*
 * Binds a policy's product details into a list row. insuranceType is shown even when
 * insuranceModel is null. The other labels come from the model's numeric codes: payment method and
 * pay-year unit combine with the term into one label, payment frequency maps to a fixed Chinese
 * label, and both fees get a currency prefix taken from context.
 */
package com.alberio.component.customer.adapter

import android.content.Context
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.component.customer.R
import com.alberio.component.customer.model.PolicyDetailModel

/**
 * 保单详情-产品信息
 */
class PolicyDetailProductItem : DslAdapterItem{

    var context: Context? = null
    var insuranceModel: PolicyDetailModel.InsuranceModel? = null
    /**
     * Defaults to empty, so the type label is blanked when the caller sets nothing.
     */
    var insuranceType: String = ""


    constructor() : super() {
        itemLayoutId = R.layout.customer_policy_item_product_info_layout
    }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)

        itemHolder.tv(R.id.tv_insurance_type)?.text = insuranceType

        insuranceModel?.run {
            itemHolder.tv(R.id.tv_category)?.text = category
            itemHolder.tv(R.id.tv_product_name)?.text = name
            // Any payment_method other than 1 is treated as an instalment.
            val paymentMethod = if (payment_method == 1) {
                "趸缴-"
            } else {
                "分期缴-"
            }
            /**
             * 缴费年限单位：1-年，2-岁，3-月，4-周，5-天
             */
            val payYearUnit = when (pay_year_unit) {
                // Unknown unit codes fall back to years, the same as code 1.
                1 -> {
                    "年"
                }
                2 -> {
                    "岁"
                }
                3 -> {
                    "月"
                }
                4 -> {
                    "周"
                }
                5 -> {
                    "天"
                }
                else -> {
                    "年"
                }
            }
            itemHolder.tv(R.id.tv_payment_method)?.run {
                var temp = paymentMethod
                // Only instalments counted by age read as "pay until". For example, method 2,
                // pay_year 60 and unit 2 give 分期缴-交至60岁, while method 2, pay_year 20 and unit 1
                // give 分期缴-20年.
                if (payment_method == 2 && pay_year_unit == 2) {
                    temp = temp + "交至"
                }
                text = "$temp$pay_year$payYearUnit"
            }

            // Codes outside 1–7 give an empty label.
            val paymentFrequency = when(payment_frequency){
                1 ->{
                    "年交"
                }
                2 ->{
                    "半年交"
                }
                3 ->{
                    "季缴"
                }
                4 ->{
                    "月缴"
                }
                5 ->{
                    "周缴"
                }
                6 ->{
                    "天缴"
                }
                7 ->{
                    "一次性缴清"
                }
                else ->{
                    ""
                }
            }
            itemHolder.tv(R.id.tv_payment_frequency)?.text = paymentFrequency

            itemHolder.tv(R.id.tv_guarantee_period)?.text = guarantee_period
            // Unlike the other policy rows, this one reads context only through ?. and so binds
            // without throwing when context is unset.
            itemHolder.tv(R.id.tv_fee)?.text = context?.getString(R.string.common_yuan) + fee
            itemHolder.tv(R.id.tv_first_fee)?.text = context?.getString(R.string.common_yuan) + first_fee
        }
    }

}
