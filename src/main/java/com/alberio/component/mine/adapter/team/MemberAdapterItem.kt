/*
 * One list row for a team member, showing their name, phone number and team-member count followed
 * by the suffix 人. The count is coloured blue when positive and gray otherwise. If `context` is
 * null the colour is left unchanged, so a missing context does not fail the bind.
 */
package com.alberio.component.mine.adapter.team

import android.content.Context
import androidx.core.content.ContextCompat
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.component.mine.R
import com.alberio.component.mine.model.MemberInfoModel

class MemberAdapterItem : DslAdapterItem() {

    var context: Context? = null
    var member: MemberInfoModel? = null

    init {
        itemLayoutId = R.layout.mine_member_list_item_layout
    }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)

        // With a null `member`, the name and phone text are set to null.
        itemHolder.tv(R.id.tv_name)?.text = member?.real_name
        itemHolder.tv(R.id.tv_telephone)?.text = member?.mobile
        // With a null `member`, the count view's text and colour are not touched here.
        member?.let {
            if (it.team_member_number > 0) {
                context?.let { myContext ->
                    itemHolder.tv(R.id.tv_num)?.setTextColor(ContextCompat.getColor(myContext, R.color.colorCommonBlue))
                }
            } else {
                context?.let { myContext ->
                    itemHolder.tv(R.id.tv_num)?.setTextColor(ContextCompat.getColor(myContext, R.color.colorCommonGray2))
                }
            }
            // For example, 5 members shows "5人" and 0 shows "0人" in gray.
            itemHolder.tv(R.id.tv_num)?.text = "${it.team_member_number}人"
        }
    }
}
