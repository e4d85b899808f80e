/*
 * Binds a policy's payment details into a list row and turns the stored bank code into a bank
 * name. On every bind the name is found by reading and parsing the bank_code.json asset, then
 * matching the model's code against each entry's code. The payee name and account are copied as
 * they are. Callers set context and paymentInfoModel before binding.
 */
package com.alberio.component.customer.adapter

import android.content.Context
import android.text.TextUtils
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.common.model.BankModel
import com.alberio.common.model.CommonRespModel
import com.alberio.common.utils.GetJsonDataUtil
import com.alberio.component.customer.R
import com.alberio.component.customer.model.PolicyDetailModel
import com.google.gson.reflect.TypeToken
import rxhttp.wrapper.utils.GsonUtil

/**
 * 保单详情-支付信息
 */
class PolicyDetailPaymentItem : DslAdapterItem() {

    /**
     * Must be non-null whenever paymentInfoModel is set and the layout has tv_bank, since the bank
     * lookup dereferences it with !! even when the code is empty.
     */
    var context: Context? = null
    var paymentInfoModel: PolicyDetailModel.PaymentInfoModel? = null


    init {
        itemLayoutId = R.layout.customer_policy_item_payment_info_layout
    }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)

        paymentInfoModel?.run {
            itemHolder.tv(R.id.tv_bank)?.let {
                //开户行（见银行代码表）
                val mContext = context!!
                var bankName: String? = bank
                // A null or empty code skips the asset read and shows a blank.
                if (TextUtils.isEmpty(bankName)) {
                    bankName = ""
                } else {
                    try {
                        // The asset is read and parsed again on each bind, not cached between
                        // rows.
                        val json = GetJsonDataUtil().readAssetFile(mContext, "bank_code.json")
                        val bankList = GsonUtil.fromJson<CommonRespModel<BankModel>>(
                            json,
                            object : TypeToken<CommonRespModel<BankModel>>() {}.type
                        ).list
                        // 按银行代码查找银行名称，未找到时为空
                        if (!bankList.isNullOrEmpty()) {
                            // If the parsed list is null or empty this line is skipped, and the
                            // raw code stays in bankName and is displayed.
                            bankName = bankList.firstOrNull { model -> model.code == bankName }?.name
                        }
                    } catch (e: Exception) {
                        // A read or parse failure is only logged; bankName still holds the raw
                        // code, which is what the view then shows.
                        e.printStackTrace()
                    }
                }
                it.text = bankName
            }
            itemHolder.tv(R.id.tv_payment_name)?.text = name
            itemHolder.tv(R.id.tv_bank_account)?.text = account
        }
    }

}
