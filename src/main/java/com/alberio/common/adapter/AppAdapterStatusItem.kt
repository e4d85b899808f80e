package com.alberio.common.adapter

import android.widget.TextView
import com.angcyo.dsladapter.DslAdapterStatusItem
import com.angcyo.dsladapter.DslViewHolder

class AppAdapterStatusItem : DslAdapterStatusItem() {

    override fun t(itemHolder: DslViewHolder, i: Int) {
        super.t(itemHolder, i)
        // Only i == 2 gets this label; every other value keeps the superclass result.
        if (i == 2) {
            itemHolder.i<TextView>(com.angcyo.dsladapter.R.id.text_view)?.text = "加载中..."
        }
    }
}
