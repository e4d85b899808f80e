/*
 * A collapsible group header for the policy detail list. Its setters and init configure the
 * library's group fields, and onItemBind draws the arrow and background from itemGroupExtend and
 * flips that flag on click. context must be set before binding, because the colors are resolved
 * through it.
 */
package com.alberio.component.customer.adapter

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.dpi
import com.alberio.component.customer.R

class PolicyDetailGroupTitleAdapterItem : DslAdapterItem() {
    var context: Context? = null

    var title: String = ""

    /** The first group's title sits at the top, without the gap above the others. */
    var isFirstItem: Boolean = false
        set(value) {
            field = value
            // Example: false gives a top inset of dpi * 10, 10 dp, and true gives 0.
            itemTopInsert = if (value) 0 else dpi * 10
        }

    init {
        itemLayoutId = R.layout.common_policy_item_group_head_layout
        itemIsGroupHead = true
        itemGroupExtend = false
        itemIsHover = false
        // Every header built by this class uses the same group name, "group1".
        itemGroups = mutableListOf("group1")
        // Starts every header with the 10 dp gap, which only setting isFirstItem to true removes.
        itemTopInsert = dpi * 10
    }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)
        // An expanded group shows the up arrow on the expand color, and a collapsed one shows the
        // down arrow on white.
        if (itemGroupExtend) {
            // 展开
            itemHolder.img(R.id.iv_fold)?.setImageResource(R.drawable.common_up_arrow)
            itemHolder.v<View>(R.id.rl_group_head)?.setBackgroundColor(ContextCompat.getColor(context!!, R.color.colorGroupTitleExpand))
        } else {
            // 收起
            itemHolder.img(R.id.iv_fold)?.setImageResource(R.drawable.common_down_arrow)
            itemHolder.v<View>(R.id.rl_group_head)?.setBackgroundColor(ContextCompat.getColor(context!!, R.color.colorWhite))
        }

        itemHolder.tv(R.id.tv_group_title)?.text = title

        // Each click sets itemGroupExtend to its inverse.
        itemHolder.click(R.id.rl_group_head) {
            //自己拦截了点击事件
            itemGroupExtend = !itemGroupExtend
        }
    }
}
