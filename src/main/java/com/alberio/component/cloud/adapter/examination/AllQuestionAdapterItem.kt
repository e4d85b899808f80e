/*
 * Draws one numbered circle in an exam's answer sheet, one per question, showing whether that
 * question has an answer yet. The label is the item's position plus one, and the circle's drawable
 * and selected state both come from the bound question's userAnswer. The item needs its context
 * and question set before it is bound, because the drawable colours are looked up through the
 * context.
 */
package com.alberio.component.cloud.adapter.examination

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.component.cloud.R
import com.alberio.component.cloud.model.TestQuestionModel
import com.noober.background.drawable.DrawableCreator
import com.xuexiang.xutil.display.DensityUtils

class AllQuestionAdapterItem : DslAdapterItem() {

    init {
        itemLayoutId = R.layout.cloud_all_question_list_item_layout
    }

    var context: Context? = null
    var question: TestQuestionModel? = null

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)
        // The number is 1-based, so the item at position 0 shows "1".
        itemHolder.tv(R.id.tv_content)?.text = (itemPosition + 1).toString()
        // When question is null only the number is set, and the background and selected state are
        // left as they were.
        question?.let {
            var drawable: Drawable? = null
            // TextUtils.isEmpty is true for both null and "", so either one counts as unanswered.
            if (TextUtils.isEmpty(it.userAnswer)) {
                // An unanswered question gets a white oval with a 1dp grey outline, built fresh on
                // each bind; context!! throws if context was never set.
                val builder = DrawableCreator.Builder()
                    .setShape(DrawableCreator.Shape.Oval)
                    .setStrokeWidth(DensityUtils.dp2px(1f).toFloat())
                    .setStrokeColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.color_D9D9D9
                        )
                    )
                    .setSolidColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.colorWhite
                        )
                    )
                drawable = builder.build()
                itemHolder.tv(R.id.tv_content)?.isSelected = false
            } else {
                // An answered question gets a solid blue oval with no outline, and the text view
                // is marked selected so its look can differ from the unanswered state.
                val builder = DrawableCreator.Builder()
                    .setShape(DrawableCreator.Shape.Oval)
                    .setSolidColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.colorCommonBlue
                        )
                    )
                drawable = builder.build()
                itemHolder.tv(R.id.tv_content)?.isSelected = true
            }
            itemHolder.tv(R.id.tv_content)?.background = drawable
        }
    }

}
