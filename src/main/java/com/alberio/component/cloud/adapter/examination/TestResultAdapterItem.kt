/*
 * Binds one question of a finished test: a header with question type, score, one-based position
 * and total, the analysis text, a colored verdict line, and a nested list of the question's
 * options. The correct answer is built by joining the labels of options flagged right. It is then
 * compared as a string with the user's answer to choose between the "correct" wording and the
 * "your answer is" wording. context must be set before binding, since every color lookup and the
 * nested layout manager read it with !!.
 */
package com.alberio.component.cloud.adapter.examination

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.common.utils.SpanUtils
import com.alberio.component.cloud.R
import com.alberio.component.cloud.model.AnswerOptionModel
import com.alberio.component.cloud.model.TestQuestionModel

class TestResultAdapterItem : DslAdapterItem() {
    /**
     * Must be non-null when onItemBind runs; it is read with !! for colors and for the nested
     * list's layout manager.
     */
    var context: Context? = null
    var question: TestQuestionModel? = null
    /**
     * Shown as-is in tv_total beside the one-based index in tv_index.
     */
    var totalCount = 0

    init {
        itemLayoutId = R.layout.cloud_test_result_list_item_layout
    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)
        TextUtils.isEmpty("itemPosition=${itemPosition}")
        question?.apply {
            // topicType 1 maps to single choice and 2 to multiple choice; any other value,
            // including unexpected ones, maps to true/false.
            val questionTypeTips = when (topicType) {
                1 -> {
                    "[单选题]"
                }
                2 -> {
                    "[多选题]"
                }
                else -> {
                    "[判断题]"
                }
            }

            itemHolder.v<TextView>(R.id.tv_point)?.setText("${questionTypeTips} ${score}分")
            // The number shown is itemPosition + 1, so the first row reads 1.
            itemHolder.v<TextView>(R.id.tv_title)?.setText("${itemPosition + 1} 、${content}")
            itemHolder.v<TextView>(R.id.tv_index)?.setText("${itemPosition + 1}")
            itemHolder.v<TextView>(R.id.tv_total)?.setText("${totalCount}")
            itemHolder.v<TextView>(R.id.tv_explanation)?.setText(analysis)
        }

        // Labels of right options are appended in itemList order: options A to D with B and D
        // flagged isRight == 1 give "BD". With no right option, or no question, it stays "".
        var standardAnswer = ""
        question?.apply {
            itemList?.let { keyItemList ->
                run {
                    keyItemList.forEach { optionItemModel: AnswerOptionModel ->
                        if (optionItemModel.isRight == 1) {
                            standardAnswer = "${standardAnswer}${optionItemModel.topicLabel}"
                        }
                    }
                }
            }
        }

        val userAnswer = question?.userAnswer
        // Plain string equality, so order and case matter. A user answer "DB" against "BD" takes
        // the else branch, and a null userAnswer never matches, even when standardAnswer is "".
        var spannableStringBuilder = if (standardAnswer == userAnswer) {
            SpanUtils()
                .append("正确答案是 ")
                .setFontSize(14)
                .setBold()
                .setForegroundColor(ContextCompat.getColor(this.context!!, R.color.color_4D4D4D))
                .append("${standardAnswer}")
                .setForegroundColor(ContextCompat.getColor(this.context!!, R.color.color_74C7A3))
                .setFontSize(14)
                .setBold()
                .append("，回答正确")
                .setFontSize(14)
                .setBold()
                .setForegroundColor(ContextCompat.getColor(this.context!!, R.color.color_4D4D4D))
                .append("。")
                .setFontSize(14)
                .setBold()
                .setForegroundColor(ContextCompat.getColor(this.context!!, R.color.color_4D4D4D))
                .create()
        } else {
            // Same grey and green prefix as above, then the user's answer in red, with null shown
            // as nothing.
            SpanUtils()
                .append("正确答案是 ")
                .setFontSize(14)
                .setBold()
                .setForegroundColor(ContextCompat.getColor(this.context!!, R.color.color_4D4D4D))
                .append("${standardAnswer}")
                .setForegroundColor(ContextCompat.getColor(this.context!!, R.color.color_74C7A3))
                .setFontSize(14)
                .setBold()
                .append("，你的答案是 ")
                .setFontSize(14)
                .setBold()
                .setForegroundColor(ContextCompat.getColor(this.context!!, R.color.color_4D4D4D))
                .append(userAnswer ?: "")
                .setFontSize(14)
                .setBold()
                .setForegroundColor(ContextCompat.getColor(this.context!!, R.color.color_FF5555))
                .append("。")
                .setFontSize(14)
                .setBold()
                .setForegroundColor(ContextCompat.getColor(this.context!!, R.color.color_4D4D4D))
                .create()
        }

        itemHolder.v<TextView>(R.id.tv_correct_answer)?.setText(spannableStringBuilder)
        // The nested list gets a fresh LinearLayoutManager and a new DslAdapter on every bind,
        // replacing whatever the recycled holder had.
        val recyclerView = itemHolder.v<RecyclerView>(R.id.rv_list)
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@TestResultAdapterItem.context!!)
        }
        val optionsAdapter = DslAdapter()
        var keyItemList = question?.itemList
        // Builds one AnswerOptionAdapterItem per option. Each gets the whole userAnswer string as
        // selectedLabels and multiple = true, whatever the topicType.
        MediaSessionCompat.render(optionsAdapter) { dslAdapter: DslAdapter ->
            keyItemList?.forEach { optionModel ->
                MediaSessionCompat.dslItem(dslAdapter, AnswerOptionAdapterItem()) { optionItem: AnswerOptionAdapterItem ->
                    optionItem.selectedLabels = question?.userAnswer
                    optionItem.multiple = true
                    optionItem.option = optionModel
                }
            }
        }
        recyclerView?.adapter = optionsAdapter
    }
}
