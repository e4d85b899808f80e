/*
 * After the library's default binding, sets a fixed loading text on the state text view whenever
 * the bound state is 2.
 */
package com.alberio.common.adapter

import android.widget.TextView
import com.angcyo.dsladapter.DslAdapterStatusItem
import com.angcyo.dsladapter.DslViewHolder

class AppAdapterStatusItem : DslAdapterStatusItem() {

    override fun onBindStateLayout(itemHolder: DslViewHolder, i: Int) {
        super.onBindStateLayout(itemHolder, i)
        if (i == 2) {
            itemHolder.v<TextView>(com.angcyo.dsladapter.R.id.text_view)?.text = "加载中..."
        }
    }
}
