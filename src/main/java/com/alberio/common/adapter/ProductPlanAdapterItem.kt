/*
 * Binds one plan row from planModel. It shows the creation time cut to ten characters, the holder
 * name, the description, and a plan badge only for combined plans. Tapping the row opens h5_url
 * and the edit icon opens edit_url. The check mark follows checked separately from the model, so
 * it is applied even when planModel is null.
 */
package com.alberio.common.adapter

import android.text.TextUtils
import android.view.View
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.common.R
import com.alberio.common.helper.ArouterHelpter
import com.alberio.common.model.PlanModel
import com.alberio.common.utils.singleClick

class ProductPlanAdapterItem : DslAdapterItem() {

    var planModel: PlanModel? = null

    /**
     * Only read at bind time, so a change shows once the item is bound again.
     */
    var checked: Boolean = false

    // the plan-book list's select mode: a tap selects the row instead of opening it
    var isSelectMode: Boolean = false

    init {
        itemLayoutId = R.layout.common_product_plan_list_item_layout
    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)

        planModel?.let { model ->
            //设置时间
            if (!TextUtils.isEmpty(model.created_at) && model.created_at!!.length >= 10) {
                // Shows the first ten characters only. A missing or shorter value leaves tv_time
                // unchanged.
                itemHolder.tv(R.id.tv_time)?.text = model.created_at!!.substring(0, 10)
            }

            //投保人姓名
            itemHolder.tv(R.id.tv_name)?.text = model.holder_name

            //描述
            itemHolder.tv(R.id.tv_desc)?.text = model.description

            //计划
            val combined = model.is_combined
            val plan = itemHolder.v<View>(R.id.tv_plan)
            if (combined) {
                // Visibility is written only when it differs, and nothing happens if the layout
                // has no tv_plan.
                if (plan != null && plan.visibility != View.VISIBLE) {
                    plan.visibility = View.VISIBLE
                }
            } else {
                if (plan != null && plan.visibility != View.GONE) {
                    // Clears any view animation before the badge is hidden.
                    plan.clearAnimation()
                    plan.visibility = View.GONE
                }
            }

            //点击
            itemHolder.clickItem {
                //打开网页看详情
                ArouterHelpter.openWebView(model.h5_url, null)
            }

            //编辑
            itemHolder.img(R.id.iv_edit)?.singleClick {
                ArouterHelpter.openWebView(model.edit_url, null)
            }

        }

        // Sits outside the planModel check, so iv_check is set even for a row with no model.
        if (checked) {
            itemHolder.visible(R.id.iv_check)
        } else {
            itemHolder.gone(R.id.iv_check)
        }

    }

}
