/*
 * Binds one policy row of a commission list by copying the fields of a CommissionDetailModel into
 * text views. Money amounts get a currency prefix from a string resource, and the hesitation-date
 * row is shown only when it has a date. Status labels are padded so that short ones match the
 * width of longer ones. Context supplies the currency text, so the host sets context and
 * commissionDetailModel before binding.
 */
package com.alberio.component.mine.adapter.wealth

import android.content.Context
import android.text.TextUtils
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.component.mine.R
import com.alberio.component.mine.model.CommissionDetailModel

class CommissionAdapterItem : DslAdapterItem() {
    init {
        itemLayoutId = R.layout.mine_policy_list_item_layout
    }

    public var context:Context? = null

    public var commissionDetailModel: CommissionDetailModel? = null

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)

        itemHolder.tv(R.id.tv_policy_id)?.text = commissionDetailModel?.policy_id
        itemHolder.tv(R.id.tv_product_name)?.text = commissionDetailModel?.product_name
        itemHolder.tv(R.id.tv_holder)?.text = commissionDetailModel?.holder
        itemHolder.tv(R.id.tv_insurance_date)?.text = commissionDetailModel?.accept_date

        itemHolder.tv(R.id.tv_Insurance_amount)?.let {
            // Prefix and amount are joined as strings, so a fee of 100 shows as the currency
            // resource text followed by "100".
            it.text = context?.getString(R.string.common_yuan)+commissionDetailModel?.fee
        }

        itemHolder.tv(R.id.tv_first_fee)?.let {
            it.text = context?.getString(R.string.common_yuan)+commissionDetailModel?.first_fee
        }

        itemHolder.tv(R.id.tv_rate)?.let {
            // A rate of 5.5 shows as "5.5%".
            it.text = commissionDetailModel?.rate.toString()+"%"
        }

        itemHolder.tv(R.id.tv_first_commission)?.let {
            it.text = context?.getString(R.string.common_yuan)+commissionDetailModel?.first_commission
        }

        // A null or empty hesitate_date hides the whole ll_hesitate_date row. Otherwise the date
        // goes into tv_deadline and the row is made visible again, which a recycled holder needs
        // if it was hidden before.
        if(TextUtils.isEmpty(commissionDetailModel?.hesitate_date)){
            itemHolder.gone(R.id.ll_hesitate_date)
        }else{
            itemHolder.tv(R.id.tv_deadline)?.let {
                it.text = commissionDetailModel?.hesitate_date
            }
            itemHolder.visible(R.id.ll_hesitate_date)
        }

        commissionDetailModel?.let {
            if(!TextUtils.isEmpty(it.status)){
                // short statuses are padded with wide spaces so the labels line up
                if (it.status!!.length <= 2) {
                    itemHolder.tv(R.id.tv_status)
                        ?.setText(StringBuilder().append('\u3000').append(it.status).append('\u3000').toString())
                } else if (it.status!!.length > 3) {
                    itemHolder.tv(R.id.tv_status)?.setText(it.status)
                } else {
                    itemHolder.tv(R.id.tv_status)
                        ?.setText(StringBuilder().append('\u2000').append(it.status).append('\u2000').toString())
                }
            } else {
                // Clearing the text keeps a recycled holder from showing the previous row's
                // status.
                itemHolder.tv(R.id.tv_status)?.text = ""
            }

        }

        itemHolder.clickItem {
            context?.let {
            }
        }


    }
}
