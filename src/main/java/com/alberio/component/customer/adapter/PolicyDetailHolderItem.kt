/*
 * A list item that shows the policyholder's identity and contact details on each bind, mapping
 * coded fields to display text. context must be set before binding, because the certificate and
 * sex labels are read from its string resources.
 */
package com.alberio.component.customer.adapter

import android.content.Context
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.component.customer.R
import com.alberio.component.customer.model.PolicyDetailModel

class PolicyDetailHolderItem : DslAdapterItem() {
    var policyholder: PolicyDetailModel.PolicyholderModel? = null
    var context: Context? = null

    init {
        itemLayoutId = R.layout.customer_policy_item_policyholder_info_layout;
    }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)

        // When policyholder is null, nothing is written to the views.
        policyholder?.let { policyholder ->
            itemHolder.tv(R.id.tv_name)?.text = policyholder?.name

            // Codes 1 to 4 map to string resources, and any other code gives an empty label.
            val certificateText: String = when (policyholder?.certificate_type) {
                1 -> context!!.getString(R.string.customer_id_card)
                2 -> context!!.getString(R.string.customer_passport)
                3 -> context!!.getString(R.string.customer_birth_certificate)
                4 -> context!!.getString(R.string.customer_account_book)
                else -> ""
            }

            itemHolder.tv(R.id.tv_certificate_type)?.text = certificateText

            itemHolder.tv(R.id.tv_certificate_number)?.text = policyholder?.certificate_number

            // Only 2 shows female, and every other value shows male.
            if (policyholder.sex == 2) {
                itemHolder.tv(R.id.tv_sex)?.text = context!!.getString(R.string.customer_female)
            } else {
                itemHolder.tv(R.id.tv_sex)?.text = context!!.getString(R.string.customer_male)
            }
            itemHolder.tv(R.id.tv_birthday)?.text = policyholder?.birthday
            // Example: weight 60 is shown as "60KG".
            itemHolder.tv(R.id.tv_weight)?.text = "${policyholder?.weight}KG"
            itemHolder.tv(R.id.tv_mobile)?.text = policyholder?.mobile
            itemHolder.tv(R.id.tv_email)?.text = policyholder?.email
        }
    }
}
