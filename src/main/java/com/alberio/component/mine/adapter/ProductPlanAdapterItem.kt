/*
 * Binds one plan record into a list row by showing its date, holder name and description, showing
 * or hiding the plan marker from the combined flag, and opening web pages on taps. The caller sets
 * context and planModel before binding, and context must still be set when a tap happens. checked
 * drives the check icon on its own, even when planModel is null.
 */
package com.alberio.component.mine.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.component.mine.R
import com.alberio.component.mine.model.PlanModel
import com.alberio.webview.ui.CommonWebViewActivity

class ProductPlanAdapterItem : DslAdapterItem() {

    init {
        itemLayoutId = R.layout.common_product_plan_list_item_layout
    }

    var context: Context? = null
    var planModel: PlanModel? = null
    var checked: Boolean = false

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)
        planModel?.let {
            // Only the first ten characters are shown, so a 19-character timestamp is cut to its
            // first 10. An empty or shorter value leaves tv_time unwritten during this bind.
            if (!TextUtils.isEmpty(it.created_at) && it.created_at!!.length >= 10) {
                itemHolder.tv(R.id.tv_time)?.text = it.created_at!!.substring(0, 10)
            }
            itemHolder.tv(R.id.tv_name)?.text = it.holder_name
            itemHolder.tv(R.id.tv_desc)?.text = it.description
            val isCombined = it.is_combined
            val linkableTv = itemHolder.v<View>(R.id.tv_plan)
            if (isCombined) {
                // Visibility is written only when it differs, and hiding clears any running
                // animation first.
                linkableTv?.run { if (visibility != View.VISIBLE) visibility = View.VISIBLE }
            } else {
                linkableTv?.run {
                    if (visibility != View.GONE) {
                        clearAnimation()
                        visibility = View.GONE
                    }
                }
            }

            // Tapping anywhere on the row opens h5_url with an empty title argument.
            itemHolder.click { _ ->
                CommonWebViewActivity.start(
                    context!!,
                    "",
                    it.h5_url
                )
            }
            itemHolder.img(R.id.iv_edit)?.run {
                singleClick {
                    // The qualified context is needed because inside run the ImageView's own
                    // context property would be picked up instead.
                    CommonWebViewActivity.start(
                        this@ProductPlanAdapterItem.context!!,
                        "",
                        it.edit_url
                    )
                }
            }
        }
        // Both branches are needed because recycled rows keep the previous item's icon state.
        if (checked) {
            itemHolder.visible(R.id.iv_check)
        } else {
            itemHolder.gone(R.id.iv_check)
        }
    }
}
