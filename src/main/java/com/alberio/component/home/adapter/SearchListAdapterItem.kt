/*
 * Renders one search-result group: a type_name header above a nested vertical list with one
 * SearchItemAdapterItem per entry of searchResultModel.item. The group's context and keyword are
 * copied into each child, so every title highlights the same keyword.
 */
package com.alberio.component.home.adapter

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.component.home.R
import com.alberio.component.home.model.HomeSearchResultModel

class SearchListAdapterItem: DslAdapterItem() {

    var context:Context? = null

    var keyword:String? = ""

    var searchResultModel:HomeSearchResultModel? = null

    init {
        itemLayoutId = R.layout.home_search_result_list_item_layout
    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        dataSet: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, dataSet)
        itemHolder.tv(R.id.tv_title)?.text = searchResultModel?.type_name
        // A new DslAdapter and LinearLayoutManager are built on every bind, so the nested list
        // shows only this group's current items.
        val dslAdapter = DslAdapter()

        // A null item list leaves the nested adapter empty.
        val list = searchResultModel?.item
        MediaSessionCompat.render(dslAdapter) { adapter ->
            list?.forEach { model ->
                MediaSessionCompat.dslItem(adapter, SearchItemAdapterItem()) { item ->
                    item.context = this@SearchListAdapterItem.context
                    item.keyword = this@SearchListAdapterItem.keyword
                    item.searchResultItem = model
                }
            }
        }
        val recyclerView = itemHolder.rv(R.id.rv_list)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = dslAdapter

    }
}
