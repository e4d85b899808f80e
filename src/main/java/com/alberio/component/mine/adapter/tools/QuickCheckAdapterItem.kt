/*
 * Binds one insurance product row that shows the product name and opens one of two query screens
 * on tap. Either screen receives the whole InsuranceModel as a Serializable extra under
 * "extra_insurance_model". The type field picks the screen, so the host sets type, insuranceModel
 * and context before the row can be tapped.
 */
package com.alberio.component.mine.adapter.tools

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.component.mine.R
import com.alberio.component.mine.model.InsuranceModel
import com.alberio.component.mine.ui.tools.conversion.CommissionQueryActivity
import com.alberio.component.mine.ui.tools.conversion.ConversionCoefficientActivity

class QuickCheckAdapterItem : DslAdapterItem() {

    public var context: Context? = null

    init {
        itemLayoutId = R.layout.mine_insurance_list_item_layout
    }

    public var insuranceModel: InsuranceModel? = null

    /**
     * 产品类型 1,产品手续费率 2,产品佣金比率
     */
    public var type:String = "1"

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)

        itemHolder.tv(R.id.tv_title)?.text = insuranceModel?.name

        // The lambda reads type, insuranceModel and context when the row is tapped, not when it is
        // bound, so values changed after binding still take effect.
        itemHolder.clickItem {

            // context must be non-null by the time of the tap, or the !! throws a
            // NullPointerException.
            context!!.let{
                // Only the exact string "1" opens the fee-rate screen; any other value, such as
                // "2" or an empty string, opens the commission-rate screen.
                if (type != "1") {
                    //产品佣金比率查询
                    val intent = Intent(it, CommissionQueryActivity::class.java)
                    val bundle = Bundle()
                    bundle.putSerializable("extra_insurance_model", insuranceModel)
                    intent.putExtras(bundle)
                    it.startActivity(intent)
                } else {
                    //产品手续费率查询
                    val intent = Intent(it, ConversionCoefficientActivity::class.java)
                    val bundle = Bundle()
                    bundle.putSerializable("extra_insurance_model", insuranceModel)
                    intent.putExtras(bundle)
                    it.startActivity(intent)
                }
            }
        }
    }
}
