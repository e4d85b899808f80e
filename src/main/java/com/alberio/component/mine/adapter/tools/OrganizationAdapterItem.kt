/*
 * Binds one organization row: the name, the telephone and the address, with fixed placeholder text
 * when a contact field is empty. It then attaches an empty item click handler. The model fields
 * are read only while binding.
 */
package com.alberio.component.mine.adapter.tools

import android.text.TextUtils
import android.widget.TextView
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.component.mine.R
import com.alberio.component.mine.model.OrganizationModel

/**
 *
 * @Description: 机构信息item
 *
 */
class OrganizationAdapterItem : DslAdapterItem() {
    init {
        itemLayoutId = R.layout.mine_organization_list_item_layout
    }

    var model: OrganizationModel? = null

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)

        model?.let {
            itemHolder.itemView.findViewById<TextView>(R.id.tv_title)?.text = model?.name

            // TextUtils.isEmpty is true for both null and "", so either case shows "暂无联系方式" (no
            // contact number).
            if (TextUtils.isEmpty(it.tel)) {
                itemHolder.itemView.findViewById<TextView>(R.id.tv_telephone)?.text = "暂无联系方式"
            } else {
                itemHolder.itemView.findViewById<TextView>(R.id.tv_telephone)?.text = it.tel
            }

            // The same rule applies to the address, which falls back to "暂无联系地址" (no contact
            // address).
            if (TextUtils.isEmpty(it.company_address)) {
                itemHolder.itemView.findViewById<TextView>(R.id.tv_address)?.text = "暂无联系地址"
            } else {
                itemHolder.itemView.findViewById<TextView>(R.id.tv_address)?.text = it.company_address
            }
        }

        // no-op click listener on the whole item
        itemHolder.clickItem { }
    }
}
