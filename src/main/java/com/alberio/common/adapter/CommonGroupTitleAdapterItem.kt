/*
 * A group header row for group1 that starts collapsed with no hover, shows the title, and, when
 * foldable, lets a tap on the header toggle itemGroupExtend. A positive titleIndent becomes the
 * title's left margin in pixels.
 */
package com.alberio.common.adapter

import android.widget.RelativeLayout
import android.widget.TextView
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.dpi
import com.alberio.common.R

class CommonGroupTitleAdapterItem : DslAdapterItem() {

    var title: String = ""
    var foldable: Boolean = true
    //左侧缩进尺寸，px单位。负数不生效
    var titleIndent: Int = -1

    init {
        itemLayoutId = R.layout.common_group_head_layout
        itemIsGroupHead = true
        itemGroupExtend = false

        itemIsHover = false
        itemGroups = mutableListOf("group1")

        itemTopInsert = dpi * 10
    }

    override fun onItemBind(itemHolder: DslViewHolder,
                      i: Int,
                      adapterItem: DslAdapterItem) {
        super.onItemBind(itemHolder, i, adapterItem)
        // The arrow and divider follow itemGroupExtend at bind time. The click below flips
        // itemGroupExtend to its negation.
        if (itemGroupExtend) {
            itemHolder.img(R.id.iv_fold)?.setImageResource(R.drawable.common_down_arrow)
            itemHolder.gone(R.id.divider_line)
        } else {
            itemHolder.img(R.id.iv_fold)?.setImageResource(R.drawable.common_small_right_arrow_gray)
            itemHolder.visible(R.id.divider_line)
        }

        itemHolder.tv(R.id.tv_group_title)?.text = title
        // When not foldable, the arrow is hidden and this bind sets no click, so the header cannot
        // change the fold state.
        if (foldable) {
            itemHolder.visible(R.id.iv_fold)
            itemHolder.click(R.id.rl_group_head) {
                itemGroupExtend = !itemGroupExtend
            }
        } else {
            itemHolder.gone(R.id.iv_fold)
        }

        // Zero or negative values leave the margin alone, so a recycled view keeps a margin set by
        // an earlier bind; the indent only applies to RelativeLayout params.
        if (titleIndent > 0) {
            val titleView = itemHolder.v<TextView>(R.id.tv_group_title)
            val marginLayoutParmas: RelativeLayout.LayoutParams? =
                titleView?.layoutParams as? RelativeLayout.LayoutParams
            if (marginLayoutParmas != null) {
                marginLayoutParmas.leftMargin = titleIndent
                titleView?.layoutParams = marginLayoutParmas
            }
        }
    }
}
