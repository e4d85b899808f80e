/*
 * Shows one answer option of a question, with its label and content text, and handles its selected
 * state in one of two ways. With multiple set, the state is read from the selectedLabels string.
 * Otherwise a click toggles the item's own selector state.
 */
package com.alberio.component.cloud.adapter.examination

import android.text.TextUtils
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.component.cloud.R
import com.alberio.component.cloud.model.AnswerOptionModel

class AnswerOptionAdapterItem : DslAdapterItem() {

    init {
        itemLayoutId = R.layout.cloud_answer_option_list_item_layout
    }

    var multiple: Boolean = false
    var option: AnswerOptionModel? = null
    /**
     * Holds the labels chosen so far as one string; a label counts as chosen if it appears
     * anywhere in it.
     */
    var selectedLabels: String? = ""

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)
        option?.let {
            itemHolder.tv(R.id.tv_index)?.text = it.topicLabel.toString()
            itemHolder.tv(R.id.tv_option)?.text = it.optionContent
            if (multiple) {
                if (TextUtils.isEmpty(selectedLabels)) {
                    itemHolder.tv(R.id.tv_index)?.isSelected = false
                } else {
                    // This is a substring test, so with selectedLabels "AC" the options labelled A
                    // and C are selected and B is not.
                    itemHolder.tv(R.id.tv_index)?.isSelected =
                        selectedLabels!!.contains(it.topicLabel.toString())
                }
            } else {
                // Single-choice mode sets no state from data here and leaves the selection to the
                // adapter's item selector; multiple mode adds no click handler in this method.
                itemHolder.clickItem { adapterItem.updateItemSelector(!itemIsSelected) }
            }
        }
    }

}
