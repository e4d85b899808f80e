/*
 * Binds one row of a commission-ratio table: the coverage period, the payment period and five
 * ratio columns from a CommissionRatiosModel. Both periods are built from a numeric value and a
 * unit code, with fixed Chinese wording for each unit. showYear can blank the coverage column to
 * "-". With no model, nothing is bound.
 */
package com.alberio.component.mine.adapter.tools

import android.widget.TextView
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.component.mine.R
import com.alberio.component.mine.model.tools.CommissionRatiosModel

/**
 *
 * @Description: 佣金比例item
 *
 */
class CommissionRatiosAdapterItem : DslAdapterItem() {
    init {
        itemLayoutId = R.layout.mine_conversion_ratio_list_item_layout
    }

    var model: CommissionRatiosModel? = null

    /**
     * When false, the period column shows "-" whatever the model holds.
     */
    var showYear = true

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)

        model?.let {

            // The lifetime value "终身" is shown as it is, ahead of any unit handling.
            val year  =  if (showYear){
                if ("终身" == it.year){
                    it.year
                }else {
                    // Unit codes map to suffixes: year "10" with unit 1 gives "10年", and year 60
                    // with unit 2 gives "保至60岁" (covered until age 60). Codes 3 to 5 give months,
                    // weeks and days, and any other code gives "-".
                    when (it.year_unit) {
                        1 -> "${it.year}年"
                        2 -> StringBuilder("保至").append(it.year).append('岁').toString()
                        3 -> "${it.year}月"
                        4 -> "${it.year}周"
                        5 -> "${it.year}天"
                        else -> "-"
                    }
                }
            }else {
                "-"
            }

            itemHolder.itemView.findViewById<TextView>(R.id.tv_period)?.text = year

            // Unit 1 with a value of 1 is shown as a single lump-sum payment ("趸缴") rather than
            // "交1年".
            if (it.pay_year_unit == 1 && it.pay_year == 1) {
                itemHolder.itemView.findViewById<TextView>(R.id.tv_pay_year)?.text = "趸缴"
            } else if (it.pay_year_unit == 2) {
                // Unit 2 means paying until an age, so pay_year 60 gives "交至60岁".
                itemHolder.itemView.findViewById<TextView>(R.id.tv_pay_year)?.text = StringBuilder("交至").append(it.pay_year).append('岁').toString()
            } else {
                // Every other case prefixes "交" and appends a suffix from pay_year_unit; unit 2
                // cannot reach this branch, so any code other than 1 also gets "年". For example,
                // pay_year 20 with unit 3 gives "交20年".
                itemHolder.itemView.findViewById<TextView>(R.id.tv_pay_year)?.text = StringBuilder("交").append(StringBuilder(it.pay_year.toString()).append(
                        this@CommissionRatiosAdapterItem.model?.let { current ->
                            when (current.pay_year_unit) {
                                1 -> "年"
                                2 -> "岁"
                                else -> "年"
                            }
                        } ?: "").toString()).toString()
            }

            // The five ratio strings are copied directly, with no placeholder for a null value.
            itemHolder.itemView.findViewById<TextView>(R.id.tv_1)?.text = it.ratio1
            itemHolder.itemView.findViewById<TextView>(R.id.tv_2)?.text = it.ratio2
            itemHolder.itemView.findViewById<TextView>(R.id.tv_3)?.text = it.ratio3
            itemHolder.itemView.findViewById<TextView>(R.id.tv_4)?.text = it.ratio4
            itemHolder.itemView.findViewById<TextView>(R.id.tv_5)?.text = it.ratio5
        }
    }
}
