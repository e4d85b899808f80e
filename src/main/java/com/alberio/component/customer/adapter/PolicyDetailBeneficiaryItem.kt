/*
 * A list item that fills one beneficiary's details into its layout on each bind, mapping coded
 * fields to display text. context must be set before binding, because the certificate and sex
 * labels are read from its string resources.
 */
package com.alberio.component.customer.adapter

import android.content.Context
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.component.customer.R
import com.alberio.component.customer.model.PolicyDetailModel

class PolicyDetailBeneficiaryItem : DslAdapterItem() {
    var beneficiary: PolicyDetailModel.BeneficiaryModel? = null
    var context: Context? = null

    init {
        itemLayoutId = R.layout.customer_policy_item_beneficiary_info_layout;
    }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)
        // When beneficiary is null, nothing is written to the views.
        beneficiary?.let { beneficiary ->
            if (beneficiary.is_legal) {
                itemHolder.tv(R.id.tv_is_legal)?.text = ("是")
            } else {
                itemHolder.tv(R.id.tv_is_legal)?.text = ("否")
            }
            itemHolder.tv(R.id.tv_relationship)?.text = beneficiary?.relationship
            itemHolder.tv(R.id.tv_name)?.text = beneficiary?.name

            // Codes 1 to 4 map to string resources, and any other code shows an empty label.
            val certificateText: String = when (beneficiary?.certificate_type) {
                1 -> context!!.getString(R.string.customer_id_card)
                2 -> context!!.getString(R.string.customer_passport)
                3 -> context!!.getString(R.string.customer_birth_certificate)
                4 -> context!!.getString(R.string.customer_account_book)
                else -> ""
            }

            itemHolder.tv(R.id.tv_certificate_type)?.text = certificateText

            itemHolder.tv(R.id.tv_certificate_number)?.text = beneficiary?.certificate_number

            // Only 2 shows female, and every other value, including 0, shows male.
            if (beneficiary.sex == 2) {
                itemHolder.tv(R.id.tv_sex)?.text = context!!.getString(R.string.customer_female)
            } else {
                itemHolder.tv(R.id.tv_sex)?.text = context!!.getString(R.string.customer_male)
            }
            itemHolder.tv(R.id.tv_birthday)?.text = beneficiary?.birthday
            // insured_type 1 shows survival-benefit beneficiary, and any other value shows death
            // beneficiary.
            if (beneficiary.insured_type == 1) {
                itemHolder.tv(R.id.tv_insured_type)?.text = "生存金受益人"
            } else {
                itemHolder.tv(R.id.tv_insured_type)?.text = "身故受益人"
            }
            // Example: order 2 shows "第2顺位" and ratio 50 shows "50%".
            itemHolder.tv(R.id.tv_order)?.text = "第${beneficiary.order}顺位"
            itemHolder.tv(R.id.tv_ratio)?.text = "${beneficiary.ratio}%"
        }
    }
}
