/*
 * Binds one organization's name, telephone and company address into a list row.
 */
package com.alberio.component.mine.adapter

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.component.mine.R
import com.alberio.component.mine.model.OrganizationModel

class OrganizationAdapterItem : DslAdapterItem() {
    /**
     * Read only when the row is bound, so a change shows after the next rebind; null leaves all
     * three text views with null text.
     */
    var organization: OrganizationModel? = null

    init {
        // Any of the three text views missing from this layout is skipped by the null-safe apply
        // calls below.
        itemLayoutId = R.layout.mine_organization_list_item_layout
    }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)

        // 标题
        itemHolder.tv(R.id.tv_title)?.apply {
            this.text = organization?.name
        }

        // 电话号码
        itemHolder.tv(R.id.tv_telephone)?.apply {
            this.text = organization?.tel
        }

        // 公司地址
        itemHolder.tv(R.id.tv_address)?.apply {
            this.text = organization?.company_address
        }

        // click
        itemHolder.clickItem {

        }
    }
}
