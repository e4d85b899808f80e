package com.alberio.common.adapter

import android.widget.RelativeLayout
import android.widget.TextView
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.LibExKt
import com.alberio.common.R

class CommonGroupTitleAdapterItem : DslAdapterItem() {

    var title: String = ""
    var foldable: Boolean = true
    //左侧缩进尺寸，px单位。负数不生效
    var titleIndent: Int = -1

    init {
        c = R.layout.common_group_head_layout
        o(true)
        m(false)

        A = false
        n(mutableListOf("group1"))

        B = LibExKt.g(this) * 10
    }

    override fun d(itemHolder: DslViewHolder,
                      i: Int,
                      adapterItem: DslAdapterItem) {
        super.d(itemHolder, i, adapterItem)
        // The arrow and divider follow a() at bind time. The click below flips m to the negation
        // of a().
        if (a()) {
            itemHolder.e(R.id.iv_fold)?.setImageResource(R.drawable.common_down_arrow)
            itemHolder.d(R.id.divider_line)
        } else {
            itemHolder.e(R.id.iv_fold)?.setImageResource(R.drawable.common_small_right_arrow_gray)
            itemHolder.j(R.id.divider_line)
        }

        itemHolder.h(R.id.tv_group_title)?.text = title
        // When not foldable, no click handler is set on rl_group_head.
        if (foldable) {
            itemHolder.a(R.id.rl_group_head) {
                m(!a())
            }
        } else {
            itemHolder.d(R.id.iv_fold)
        }

        // Zero is skipped too, not just negatives.
        if (titleIndent > 0) {
            val titleView = itemHolder.i<TextView>(R.id.tv_group_title)
            val marginLayoutParmas: RelativeLayout.LayoutParams? =
                titleView?.layoutParams as? RelativeLayout.LayoutParams
            if (marginLayoutParmas != null) {
                marginLayoutParmas.leftMargin = titleIndent
                titleView?.layoutParams = marginLayoutParmas
            }
        }
    }
}
