/*
 * Drop-down list attached to an anchor view that shows each string in items as a row and reports
 * the chosen index and text. onCreate binds the layout and sizes it to a quarter of the window
 * height and the window width minus 32dp. It then fills a DslAdapter through renderItems, so items
 * must be filled before the popup is created. A tap dismisses the popup, stores the index in
 * selectedIndex for any later render, then calls the listener.
 */
package com.alberio.common.views.popup

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.angcyo.dsladapter.DslAdapter
import com.alberio.common.R
import com.alberio.common.adapter.DropListAdapterItem
import com.alberio.common.databinding.CommonDropAttachPopupLayoutBinding
import com.alberio.common.interface_.OnStringListClickListener
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.xuexiang.xutil.display.DensityUtils

/**
 * 下拉的选项
 */
class DropAttachPopupView(private val context: Context) : AttachPopupView(context) {
    /**
     * This stays null if binding the first child of attachPopupContainer throws; every binding?.
     * step then does nothing, so the list is never given its adapter.
     */
    private var binding: CommonDropAttachPopupLayoutBinding? = null

    var adapter: DslAdapter? = null
    private var listClickListener: OnStringListClickListener? = null
    private var selectedIndex: Int = 0
    val items: MutableList<String> = mutableListOf()

    override fun getImplLayoutId(): Int {
        return R.layout.common_drop_attach_popup_layout
    }

    override fun onCreate() {
        try {
            binding = DataBindingUtil.bind(attachPopupContainer.getChildAt(0))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A quarter of the value from XPopupUtils.getWindowHeight, truncated, so 1000 gives 250.
        val height: Int = (XPopupUtils.getWindowHeight(context) * 0.25f).toInt()
        binding?.rootLayout?.layoutParams?.height = height
        // At density 3, dp2px(32f) is 96px, so a 1080px-wide window gives 984px.
        binding?.rootLayout?.layoutParams?.width = XPopupUtils.getWindowWidth(
            context,
        ) - DensityUtils.dp2px(32f)
        adapter = DslAdapter()
        binding?.listView?.layoutManager = LinearLayoutManager(context)
        binding?.listView?.adapter = adapter
        adapter?.clearItems()
        adapter?.let { dslAdapter ->
            MediaSessionCompat.render(dslAdapter) { renderAdapter: DslAdapter -> renderItems(renderAdapter) }
        }

    }


    /** Adds one row per item to [renderAdapter], the row at selectedIndex marked. */
    fun renderItems(renderAdapter: DslAdapter) {
        // Rows follow the order of items, and an empty list renders no rows.
        items.forEachIndexed { index, text ->
            MediaSessionCompat.dslItem(renderAdapter, DropListAdapterItem()) { item: DropListAdapterItem ->
                item.context = this@DropAttachPopupView.context
                item.title = text
                // At most one row is marked; if selectedIndex is past the end of items, no row is
                // marked.
                item.selected = selectedIndex == index
                // The click dismisses first, then records the index, then notifies; the new mark
                // only appears if the rows are rendered again.
                item.itemClick = {
                    dismiss()
                    selectedIndex = index
                    listClickListener?.onStringItemClick(index, text)
                }
            }
        }
    }

    /**
     * A later call replaces the earlier callback; text is typed nullable, though renderItems
     * always passes a string from items.
     */
    fun setOnListClickListener(callback: (index: Int, text: String?) -> Unit) {
        listClickListener = object : OnStringListClickListener {
            override fun onStringItemClick(index: Int, text: String?) {
                callback(index, text)
            }
        }
    }
}
