/*
 * Binds one row of a conversion-coefficient table from a DiscountModel: the coverage period, the
 * payment period and the ratio. It uses the same period wording rules as the commission row, with
 * differences in which unit codes are recognised and in the payment text. With no model, nothing
 * is bound.
 */
package com.alberio.component.mine.adapter.tools

import android.widget.TextView
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.component.mine.R
import com.alberio.component.mine.model.DiscountModel

/**
 *
 * @Description: 折算系数
 *
 */
class ConversionCoefficientAdapterItem : DslAdapterItem() {
    init {
        itemLayoutId = R.layout.mine_conversion_list_item_layout
    }

    var model: DiscountModel? = null

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)

        model?.let {
            // Only units 1 (years) and 2 (covered until an age) are formatted here. Any other unit
            // leaves the period blank instead of "-", while "终身" is still passed through
            // unchanged.
            itemHolder.itemView.findViewById<TextView>(R.id.tv_yeas)?.text = if (model != null) {
                if ("终身" == model!!.year){
                    model!!.year
                }else {
                    when (model!!.year_unit) {
                        1 -> "${model!!.year}年"
                        2 -> StringBuilder("保至").append(model!!.year).append('岁').toString()
                        else -> ""
                    }
                }
            } else {
                ""
            }

            // The payment period is written into the view with id tv_insurance_company in this
            // layout, and the lump-sum case again needs unit 1 together with a value of 1.
            if (it.pay_year_unit == 1 && it.pay_year == 1) {
                itemHolder.itemView.findViewById<TextView>(R.id.tv_insurance_company)?.text = "趸缴"
            } else if (it.pay_year_unit == 2) {
                itemHolder.itemView.findViewById<TextView>(R.id.tv_insurance_company)?.text = StringBuilder("交至").append(it.pay_year).append('岁').toString()
            } else {
                // Unlike the commission row, there is no "交" prefix and units 3 to 5 map to
                // months, weeks and days. So pay_year 6 with unit 3 gives "6月", and an unknown
                // unit falls back to "年".
                itemHolder.itemView.findViewById<TextView>(R.id.tv_insurance_company)?.text =
                        StringBuilder(it.pay_year.toString())
                                .append(model?.let { current ->
                                    when (current.pay_year_unit) {
                                        1 -> "年"
                                        2 -> "岁"
                                        3 -> "月"
                                        4 -> "周"
                                        5 -> "天"
                                        else -> "年"
                                    }
                                } ?: "").toString()
            }
            // The coefficient goes into the view with id tv_job_number, unformatted.
            itemHolder.itemView.findViewById<TextView>(R.id.tv_job_number)?.text = it.ratio
        }
    }
}
