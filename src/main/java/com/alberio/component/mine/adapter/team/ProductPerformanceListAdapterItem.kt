/*
 * Binds one row of the product performance table, showing rank, name and count. A model with a
 * negative count is drawn as a placeholder row of dashes in gray. Any other model shows its
 * one-based position, its name and its count in black. context must be set before binding, because
 * every color lookup asserts it is non-null.
 */
package com.alberio.component.mine.adapter.team

import android.content.Context

import androidx.core.content.ContextCompat

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.component.mine.R
import com.alberio.component.mine.model.team.ProductPerformanceModel

class ProductPerformanceListAdapterItem : DslAdapterItem() {

    init {
        itemLayoutId = R.layout.mine_product_performance_table_item_layout
    }

    var context: Context? = null
    /**
     * When model is null the row's views are left untouched, keeping whatever a recycled view last
     * showed.
     */
    var model: ProductPerformanceModel? = null


    override fun onItemBind(
        itemHolder: DslViewHolder,
        position: Int,
        adapterItem: DslAdapterItem
    ) {
        super.onItemBind(itemHolder, position, adapterItem)

        model?.run {
            // Only a negative count marks a placeholder. Zero counts as a real row and prints "0".
            if (this.count < 0) {
                itemHolder.tv(R.id.tv_title)?.run { this.text = "-" }
                itemHolder.tv(R.id.tv_column_1)
                    ?.run { this.text = "-" }
                itemHolder.tv(R.id.tv_column_2)
                    ?.run { this.text = "-" }
                // Colors are set in both branches because recycled views keep the color of the row
                // they showed before; without this a real row could stay gray.
                itemHolder.tv(R.id.tv_title)
                    ?.run {
                        this.setTextColor(
                            ContextCompat.getColor(
                                this@ProductPerformanceListAdapterItem.context!!,
                                R.color.colorCommonGray2
                            )
                        )
                    }
                itemHolder.tv(R.id.tv_column_1)
                    ?.run {
                        this.setTextColor(
                            ContextCompat.getColor(
                                this@ProductPerformanceListAdapterItem.context!!,
                                R.color.colorCommonGray2
                            )
                        )
                    }
                itemHolder.tv(R.id.tv_column_2)
                    ?.run {
                        this.setTextColor(
                            ContextCompat.getColor(
                                this@ProductPerformanceListAdapterItem.context!!,
                                R.color.colorCommonGray2
                            )
                        )
                    }
            } else {

                model?.let { model ->
                    itemHolder.tv(R.id.tv_title)?.run {
                        // Rank comes from the adapter position, not from the model, so the item at
                        // position 2 shows "3".
                        this.text = (position + 1).toString()
                    }
                    itemHolder.tv(R.id.tv_column_1)
                        ?.run {
                            this.text = model.name
                        }
                    itemHolder.tv(R.id.tv_column_2)
                        ?.run {
                            // count is printed as a plain integer, so 12 shows "12".
                            this.text = model.count.toString()
                        }

                    // Black here resets views that an earlier placeholder row may have turned
                    // gray.
                    itemHolder.tv(R.id.tv_title)
                        ?.run {
                            this.setTextColor(
                                ContextCompat.getColor(
                                    this@ProductPerformanceListAdapterItem.context!!,
                                    R.color.colorCommonTextBlack
                                )
                            )
                        }
                    itemHolder.tv(R.id.tv_column_1)
                        ?.run {
                            this.setTextColor(
                                ContextCompat.getColor(
                                    this@ProductPerformanceListAdapterItem.context!!,
                                    R.color.colorCommonTextBlack
                                )
                            )
                        }
                    itemHolder.tv(R.id.tv_column_2)
                        ?.run {
                            this.setTextColor(
                                ContextCompat.getColor(
                                    this@ProductPerformanceListAdapterItem.context!!,
                                    R.color.colorCommonTextBlack
                                )
                            )
                        }
                }

            }
        }
    }

}
