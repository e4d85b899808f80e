/*
 * Shows one product row with the product name and reason from productEquipmentModel. The null-safe
 * calls leave both views empty when the model is unset.
 */
package com.alberio.component.customer.adapter

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.component.customer.R
import com.alberio.component.customer.model.ProductEquipmentModel

class ProductEquipmentAdapterItem : DslAdapterItem() {
    /**
     * Read on every bind, so a change shows only after the item is bound again.
     */
    var productEquipmentModel: ProductEquipmentModel? = null
    init {
        itemLayoutId = R.layout.customer_product_equipment_list_item_layout
    }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)
        itemHolder.tv(R.id.tv_name)?.text = productEquipmentModel?.product_name
        itemHolder.tv(R.id.tv_reason)?.text = productEquipmentModel?.reason
    }
}
