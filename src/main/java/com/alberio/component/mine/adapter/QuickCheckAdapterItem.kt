/*
 * Shows an insurance model's name in a list row. A tap opens ConversionCoefficientActivity and
 * passes the model as a serializable extra under "extra_insurance_model".
 */
package com.alberio.component.mine.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.component.mine.R
import com.alberio.component.mine.model.InsuranceModel
import com.alberio.component.mine.ui.tools.conversion.ConversionCoefficientActivity

class QuickCheckAdapterItem : DslAdapterItem() {

    init {
        itemLayoutId = R.layout.mine_insurance_list_item_layout
    }

    var context: Context? = null
    var insuranceModel: InsuranceModel? = null

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)

        itemHolder.tv(R.id.tv_title)?.text = insuranceModel?.name
        itemHolder.click {
            // A null context at tap time makes the tap do nothing.
            context?.run {
                val intent = Intent(this, ConversionCoefficientActivity::class.java)
                val bundle = Bundle()
                // The model is read when the tap happens, not at bind time, so a later
                // reassignment is what gets sent.
                bundle.putSerializable("extra_insurance_model", insuranceModel)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }
}
