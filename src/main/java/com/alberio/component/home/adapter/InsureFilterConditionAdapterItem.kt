/*
 * Renders one filter group as a nested three-column grid of category labels and turns selection
 * changes in that grid into EventBus messages. Each bind builds a fresh inner DslAdapter from
 * filterModel's list and marks the entry that matches selectedCategoryIndex. It then applies that
 * preselection through the inner adapter's selector helper. Choosing an entry posts the chosen
 * ProductCategoryModel, tagged with the group key, under code 1000. For the "cat_id" group it also
 * posts the entry's index under code 1002. Clearing the choice posts the group key under code
 * 1001.
 */
package com.alberio.component.home.adapter

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.OnItemSelectorListener
import com.angcyo.dsladapter.SelectorParams
import com.angcyo.dsladapter.toSelectOption
import com.alberio.common.eventbus.MessageEvent
import com.alberio.common.helper.EventBusHelper
import com.alberio.common.model.ProductCategoryModel
import com.alberio.component.home.R
import com.alberio.component.home.model.ProductFilterModel

class InsureFilterConditionAdapterItem : DslAdapterItem() {
    var context: Context? = null
    var filterModel: ProductFilterModel? = null
    /**
     * One-based position of the category to preselect in the "cat_id" group; 0 means none, so a
     * value of 3 preselects list entry 2.
     */
    var selectedCategoryIndex = 0
    /**
     * Inner grid item picked for preselection while rendering; it stays null when no entry
     * matches.
     */
    var selectedItem: DslAdapterItem? = null

    init {
        itemLayoutId = R.layout.home_product_filter_list_layout
    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)

        val recyclerView: RecyclerView? = itemHolder.v(R.id.group_recycler_view)
        recyclerView?.run {
            // Uses the outer context field, not the RecyclerView's own context, to build the
            // three-column grid.
            layoutManager = GridLayoutManager(this@InsureFilterConditionAdapterItem.context, 3)
        }
        // A new adapter replaces the old one on every bind, so the inner items and their selection
        // are rebuilt from filterModel each time.
        val insureFilterItemAdapter = DslAdapter()
        recyclerView?.adapter = insureFilterItemAdapter
        // Reset so that an item found in an earlier bind is not applied to the new adapter.
        selectedItem = null

        filterModel?.let { model ->
            insureFilterItemAdapter.renderDslAdapter {
                model.list.forEachIndexed { index, _ ->
                    dslAdapterItem(R.layout.home_product_filter_list_item_layout) {
                        // The index is shifted by one because selectedCategoryIndex is one-based;
                        // for example, a value of 2 matches index 1.
                        if (model.key == "cat_id" && selectedCategoryIndex > 0 && selectedCategoryIndex == index + 1) {
                            selectedItem = this
                        }
                        // Looks up the label by adapter position; each list entry must be a
                        // ProductCategoryModel or the cast throws.
                        onBindView = { holder, position, _, _ ->
                            holder.tv(R.id.tv_product_type)?.text =
                                (model.list[position] as ProductCategoryModel).name
                        }
                        // Toggles the item, so tapping a selected entry clears it and the listener
                        // gets an empty index list.
                        onItemClick = {
                            updateItemSelector(!itemIsSelected)
                        }
                    }
                }
            }

            // single selection mode
            insureFilterItemAdapter.itemSelectorHelper.selectorModel = 1
            insureFilterItemAdapter.itemSelectorHelper.onItemSelectorListener = object : OnItemSelectorListener {
                override fun onSelectorItemChange(
                    selectorItems: MutableList<DslAdapterItem>,
                    selectorIndexList: MutableList<Int>,
                    isSelectorItem: Boolean,
                    selectorParams: SelectorParams
                ) {
                    super.onSelectorItemChange(selectorItems, selectorIndexList, isSelectorItem, selectorParams)
                    if (selectorIndexList.isNotEmpty()) {
                        val index = selectorIndexList[0]
                        // Only the first index is read, which matches single-selection mode.
                        val categoryModel = model.list[index] as ProductCategoryModel
                        // Stamps the group key onto the model so that a receiver of code 1000 can
                        // tell which group the choice came from.
                        categoryModel.parentKey = model.key
                        EventBusHelper.instance.post(MessageEvent(categoryModel, 1000))
                        if (model.key == "cat_id") {
                            EventBusHelper.instance.post(MessageEvent(index, 1002))
                        }
                    } else {
                        // An empty index list means the group's choice was cleared, so only the
                        // key is sent.
                        EventBusHelper.instance.post(MessageEvent(model.key, 1001))
                    }
                }
            }

            // Applies the preselection found while rendering; selectedItem is null when nothing
            // matched.
            val params = SelectorParams(selectedItem, true.toSelectOption())

            insureFilterItemAdapter.itemSelectorHelper.selector(params)
        }
    }
}
