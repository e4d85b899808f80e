/*
 * Binds one menu entry: its name, an icon that Glide loads from the entry's icon value, and a
 * click that forwards the entry's path through ForwardHelper. Icon size is reassigned on every
 * bind. The "my-order" alias gets 32dp and any other alias gets 24dp.
 */
package com.alberio.component.mine.adapter

import android.content.Context
import android.text.TextUtils
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.common.helper.ForwardHelper
import com.alberio.component.mine.R
import com.alberio.component.mine.model.MineMenuItemModel
import com.bumptech.glide.Glide
import com.xuexiang.xutil.display.DensityUtils

class MineSubMenuAdapterItem : DslAdapterItem() {

    init {
        itemLayoutId = R.layout.mine_main_menu_item_layout
    }

    var menuItem: MineMenuItemModel? = null
    var context: Context? = null

    override fun onItemBind(itemHolder: DslViewHolder, position: Int, adapterItem: DslAdapterItem) {
        super.onItemBind(itemHolder, position, adapterItem)
        val menu = menuItem ?: return
        itemHolder.tv(R.id.tv_item_title)?.text = menu.name
        val layoutParams = itemHolder.img(R.id.iv_menu)?.layoutParams
        // The "my-order" entry gets a larger icon
        if (TextUtils.equals(menu.alias, "my-order")) {
            layoutParams?.width = DensityUtils.dp2px(32f)
            layoutParams?.height = DensityUtils.dp2px(32f)
        } else {
            // Both branches set the size, so a recycled view never keeps 32dp from a "my-order"
            // row.
            layoutParams?.width = DensityUtils.dp2px(24f)
            layoutParams?.height = DensityUtils.dp2px(24f)
        }
        // Both context and the icon view are dereferenced with !!, so binding without a context
        // throws.
        Glide.with(context!!).load(menu.icon).into(itemHolder.img(R.id.iv_menu)!!)
        itemHolder.clickItem {
            // The path comes from the entry bound here, so a recycled holder forwards its current
            // entry's path.
            ForwardHelper.forward(menu.path)
        }
    }

}
