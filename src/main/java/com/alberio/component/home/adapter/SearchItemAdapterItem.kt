/*
 * Shows one search result title with the search keyword coloured colorCommonBlue, and posts the
 * result on the event bus when tapped. SearchListAdapterItem fills in context, keyword and
 * searchResultItem for each row.
 */
package com.alberio.component.home.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.common.eventbus.MessageEvent
import com.alberio.common.helper.EventBusHelper
import com.alberio.component.home.R
import com.alberio.component.home.model.SearchResultItemModel

/**
 * 搜索列表-结果item
 */
class SearchItemAdapterItem: DslAdapterItem() {

    var context:Context? = null

    var searchResultItem:SearchResultItemModel? = null

    var keyword:String? = ""

    init {
        itemLayoutId = R.layout.home_search_group_list_item_layout
    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        dataSet: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, dataSet)

        itemHolder.tv(R.id.tv_content)?.let {textView->
            val titleStr = searchResultItem?.title?:""
            // A null keyword becomes empty text, which gives a zero-length span at index 0.
            val key = keyword?:""
            // a keyword missing from the title makes setSpan throw, which falls back to plain text
            textView.text = try {
                // Example: title "health plan" with keyword "plan" gives start 7 and a span from 7
                // to 11. Only the first occurrence is coloured.
                val start = titleStr.indexOf(key)
                val styledText =  SpannableStringBuilder(titleStr)
                styledText.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.colorCommonBlue)),
                    start,
                    start + key.length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
                styledText
            }catch (e:Exception){
                e.printStackTrace()
                SpannableStringBuilder(titleStr)
            }
        }

        itemHolder.clickItem {
            // The result model is posted with code 1005, and subscribers to MessageEvent decide
            // how to handle it.
            EventBusHelper.post(MessageEvent(searchResultItem, 1005))
        }
    }
}
