/*
 * Binds one insured person's details into a list row. The caller sets context and insuredModel
 * before the adapter binds. onItemBind copies the text fields straight to views and turns the
 * numeric certificate type and sex codes into localized strings.
 */
package com.alberio.component.customer.adapter

import android.content.Context
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.component.customer.R
import com.alberio.component.customer.model.PolicyDetailModel

/**
 * 保单详情-被保险人信息
 */
class PolicyDetailInsuredItem : DslAdapterItem() {

    /**
     * Must be non-null whenever insuredModel is set, because binding always dereferences it with
     * !! for the sex label and throws if it is unset.
     */
    var context: Context? = null
    /**
     * When null, binding touches none of the model's views, so a recycled holder keeps whatever
     * text it showed before.
     */
    var insuredModel: PolicyDetailModel.InsuredModel? = null

    init {
        itemLayoutId = R.layout.customer_policy_item_insured_info_layout
    }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)

        insuredModel?.run {
            itemHolder.tv(R.id.tv_relationship)?.text = relationship
            itemHolder.tv(R.id.tv_name)?.text = name
            //证件类型（1：身份证，2：护照，3：出生证明，4：户口本）
            val certificateText = when(certificate_type){
                // Each known code maps to a string resource. An unknown code such as 0 or 5 falls
                // to the else branch and gives an empty label without touching context.
                1 ->{
                    context!!.getString(R.string.customer_id_card)
                }
                2 ->{
                    context!!.getString(R.string.customer_passport)
                }
                3 ->{
                    context!!.getString(R.string.customer_birth_certificate)
                }
                4 ->{
                    context!!.getString(R.string.customer_account_book)
                }
                else ->{
                    ""
                }
            }
            itemHolder.tv(R.id.tv_certificate_type)?.text = certificateText
            itemHolder.tv(R.id.tv_certificate_number)?.text = certificate_number
            //1是男2是女
            val sexRes = if (sex == 2) {
                // Only 2 maps to female; 1, 0 or any other value shows male.
                R.string.customer_female
            } else {
                R.string.customer_male
            }
            itemHolder.tv(R.id.tv_sex)?.text = context!!.getString(sexRes)
            itemHolder.tv(R.id.tv_birthday)?.text = birthday
            itemHolder.tv(R.id.tv_weight)?.text = "${weight}KG"
            itemHolder.tv(R.id.tv_mobile)?.text = mobile
            itemHolder.tv(R.id.tv_email)?.text = email
        }
    }

}
