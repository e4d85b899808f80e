/*
 * A collapsible group-header row for a DslAdapter list, placed in group "group1", that starts
 * collapsed and shows its title. An arrow and a divider reflect the expanded state, and tapping
 * the header flips that state.
 */
package com.alberio.component.mine.adapter.team

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.dpi
import com.alberio.component.mine.R

class AttendanceTitleAdapterItem : DslAdapterItem() {

    var title: String = ""

    init {
        itemLayoutId = R.layout.common_policy_item_group_head_layout
        itemIsGroupHead = true
        itemGroupExtend = false
        itemIsHover = false
        itemGroups = mutableListOf("group1")
        // `dpi` scales dp to pixels, so this gives a 10 dp gap above the header.
        itemTopInsert = dpi * 10
    }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)
        // Expanded shows an up arrow with no divider. Collapsed shows a down arrow with the
        // divider.
        if (itemGroupExtend) {
            itemHolder.img(R.id.iv_fold)?.setImageResource(R.drawable.common_up_arrow)
            itemHolder.gone(R.id.divider_line)
        } else {
            itemHolder.img(R.id.iv_fold)?.setImageResource(R.drawable.common_down_arrow)
            itemHolder.visible(R.id.divider_line)
        }
        itemHolder.tv(R.id.tv_group_title)?.text = title
        // Tapping the header expands or collapses the group
        itemHolder.click(R.id.rl_group_head) {
            itemGroupExtend = !itemGroupExtend
        }
    }

}
