/*
 * Shows one filter group as a nested three-column grid of entry names and turns single-choice
 * changes into EventBus messages. Each bind builds a fresh child adapter from
 * productFilterModel.list, adding one item per entry in list order, so a selector index maps
 * straight back to its entry. For the "cat_id" group, categoryLevel picks a child to preselect.
 * singleSelect decides which event codes a selection posts.
 */
package com.alberio.common.adapter

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.ItemSelectorHelper
import com.angcyo.dsladapter.OnItemSelectorListener
import com.angcyo.dsladapter.SelectorParams
import com.angcyo.dsladapter.dslItem
import com.angcyo.dsladapter.toSelectOption
import com.alberio.common.R
import com.alberio.common.eventbus.MessageEvent
import com.alberio.common.helper.EventBusHelper
import com.alberio.common.model.ProductCategoryModel
import com.alberio.common.model.ProductFilterModel

class InsureFilterConditionAdapterItem : DslAdapterItem() {

    var productFilterModel: ProductFilterModel? = null

    /**
     * When true, every selection posts the chosen entry with code 1000, and a "cat_id" selection
     * also posts its index with 1002. When false, only "cat_id" (1007) and "company_id" (1006)
     * post, and they send the entry id.
     */
    var singleSelect: Boolean = true

    var context: Context? = null

    //默认选中的分类序号，从1开始，0表示不选中
    var categoryLevel: Int = 0

    /**
     * Set during render to the child that matches categoryLevel. It is not cleared between binds,
     * so an earlier match stays until a new one replaces it.
     */
    var selectedItem: DslAdapterItem? = null

    init {
        itemLayoutId = R.layout.common_product_filter_list_layout
    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)

        val recyclerView = itemHolder.rv(R.id.group_recycler_view)

        recyclerView?.layoutManager = GridLayoutManager(context, 3)

        // A new adapter on each bind drops the previous children and their selection, so the only
        // selection carried over is selectedItem.
        val dslAdapter = DslAdapter()
        recyclerView?.adapter = dslAdapter

        productFilterModel?.let {model ->
            dslAdapter.render {
                model.list.forEachIndexed { index, productCategoryModel ->
                    dslItem(R.layout.common_product_filter_list_item_layout) {
                        if (model.key == "cat_id") {
                            // Example: categoryLevel = 2 matches index 1, the second child. A
                            // value of 0 never matches, because index + 1 is at least 1.
                            if (categoryLevel > 0 && categoryLevel == index + 1) {
                                selectedItem = this
                            }
                        }

                        // position here equals the entry's index in model.list, because children
                        // are added one per entry, in order.
                        itemBind = { holder,position,adapterItem1,payload ->
                            holder.tv(R.id.tv_product_type)?.text = model.list[position].name
                        }

                        // Toggling means a second tap on the selected child deselects it.
                        itemClick = {
                            updateItemSelector(!itemIsSelected)
                        }
                    }
                }
            }

            dslAdapter.itemSelectorHelper.apply {
                selectorModel = ItemSelectorHelper.MODEL_SINGLE
                onItemSelectorListener = object : OnItemSelectorListener {
                    override fun onSelectorItemChange(
                        selectorItems: MutableList<DslAdapterItem>,
                        selectorIndexList: MutableList<Int>,
                        fromUser: Boolean,
                        selectorParams: SelectorParams
                    ) {
                        super.onSelectorItemChange(
                            selectorItems,
                            selectorIndexList,
                            fromUser,
                            selectorParams
                        )

                        // MODEL_SINGLE allows at most one selected child, so only the first index
                        // is read.
                        if (selectorIndexList.isNotEmpty()) {
                            val i = selectorIndexList[0]
                            val item = model.list[i]
                            item.parentKey = model.key

                            if (singleSelect) {
                                EventBusHelper.post(MessageEvent(item, 1000))
                                if (model.key == "cat_id") {
                                    EventBusHelper.post(MessageEvent(i, 1002))
                                }
                            } else { //多选，如果分类或者保险公司有选中，立即发送事件
                                if (model.key == "cat_id") {
                                    EventBusHelper.post(MessageEvent(item.id, 1007))
                                } else if (model.key == "company_id") { //保险公司，发送结果
                                    EventBusHelper.post(MessageEvent(item.id, 1006))
                                }
                            }

                        } else {
                            // An empty selection posts the group key with code 1001 instead of an
                            // entry.
                            EventBusHelper.post(MessageEvent(model.key, 1001))
                        }
                    }
                }
            }

            // Preselects selectedItem after the listener is installed.
            dslAdapter.itemSelectorHelper.selector(SelectorParams(selectedItem, true.toSelectOption()))

        }

    }

}
