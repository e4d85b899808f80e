/*
 * Binds one menu section: a title taken from the model's subject and a nested grid that lists the
 * section's entries. The owner must set menuModel and context before binding. Once entries exist,
 * context is dereferenced with !!. Each bind builds a fresh DslAdapter and a GridLayoutManager
 * sized by the model's column count. It then fills the adapter with one MineSubMenuAdapterItem per
 * entry, passing along the shared context and that entry.
 */
package com.alberio.component.mine.adapter

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.component.mine.R
import com.alberio.component.mine.model.MineMenuModel
import com.xuexiang.xutil.display.DensityUtils

class MineMenuAdapterItem : DslAdapterItem() {

    init {
        itemLayoutId = R.layout.mine_main_menu_layout
    }

    var menuModel: MineMenuModel? = null
    var context: Context? = null

    override fun onItemBind(itemHolder: DslViewHolder, position: Int, adapterItem: DslAdapterItem) {
        super.onItemBind(itemHolder, position, adapterItem)
        // With no model, bind stops here and leaves the holder's views as they were.
        val menu = menuModel ?: return
        itemHolder.tv(R.id.tv_menu_title)?.also { v ->
            val subject = menu.subject
            // A null subject shows as empty text rather than keeping a previous value.
            v.text = subject ?: ""
        }
        val subItemList = menu.item
        // With no sub items, the nested grid's adapter is cleared and nothing more is set here.
        if (subItemList.isNullOrEmpty()) {
            (itemHolder.v(R.id.rv_menu_list) as RecyclerView?)?.adapter = null
            return
        }
        val adapter = DslAdapter()
        val recyclerView = itemHolder.v(R.id.rv_menu_list) as RecyclerView?
        recyclerView?.let {
            // Throws if context was not set before binding a section that has entries.
            val context = this.context!!
            val column = menu.column
            // The column count is the span count, so 8 entries with column 4 form two rows of
            // four.
            it.layoutManager = GridLayoutManager(context, column)
        }
        recyclerView?.adapter = adapter
        // Fill the nested adapter with one sub menu item per entry
        MediaSessionCompat.render(adapter) { dslAdapter ->
            for (index in 0 until subItemList.size) {
                MediaSessionCompat.dslItem(dslAdapter, MineSubMenuAdapterItem()) { item ->
                    item.context = this@MineMenuAdapterItem.context
                    item.menuItem = subItemList[index]
                    // Each entry's 20dp left inset is converted to pixels for the current display
                    // density.
                    item.itemLeftInsert = DensityUtils.dp2px(20f)
                }
            }
        }
    }

}
