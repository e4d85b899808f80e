/*
 * Shows one product name and, on tap, opens a confirmation dialog. The lambda given to
 * showAlertDialog posts productModel with code 3003, then finishes the host when context is an
 * Activity.
 */
package com.alberio.common.adapter

import android.app.Activity
import android.content.Context
import android.widget.TextView
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.common.R
import com.alberio.common.eventbus.MessageEvent
import com.alberio.common.helper.EventBusHelper
import com.alberio.common.model.CommonInsureProductModel
import com.alberio.common.utils.showAlertDialog

class SimpleProductAdapterItem : DslAdapterItem() {

    //上下文
    var context: Context? = null

    /**
     * May be null. The name view then gets null text, and the posted event still carries null.
     */
    var productModel: CommonInsureProductModel? = null

    init {
        itemLayoutId = R.layout.common_simple_product_list_item_layout
    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)

        (itemHolder.v<TextView>(R.id.tv_product_name))?.text = productModel?.name

        itemHolder.clickItem {
            // With no context the tap does nothing, since both the dialog and finish() depend on
            // it.
            context?.let {
                val label = "确认添加该产品?"
                it.showAlertDialog("", label) {
                    EventBusHelper.post(MessageEvent(productModel, 3003))

                    //关闭页面
                    if (context is Activity) {
                        (context as Activity).finish()
                    }
                }
            }
        }
    }

}
