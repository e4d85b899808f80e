/*
 * Binds one insurance product into a row of home_new_product_list_item_layout: name, description,
 * age, price through NumberFormatHelper.formatWan, and the image through GlideHelper with a
 * default shape. Unlike the hot-product row it has no favourite toggle, and it loads the image
 * even when context is null.
 */
package com.alberio.component.home.adapter

import android.content.Context
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.common.helper.NumberFormatHelper
import com.alberio.common.helper.ProductHelper
import com.alberio.common.helper.glide.GlideHelper
import com.alberio.common.model.CommonInsureProductModel
import com.alberio.component.home.R

class NewProductAdapterItem: DslAdapterItem() {

    var context:Context? = null
    var productModel: CommonInsureProductModel? = null

    init {
        itemLayoutId = R.layout.home_new_product_list_item_layout
    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        dataSet: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, dataSet)
        itemHolder.tv(R.id.tv_title)?.text = productModel?.name
        itemHolder.tv(R.id.tv_content)?.text = productModel?.description
        itemHolder.tv(R.id.tv_age)?.text = productModel?.age

        productModel?.let {
            itemHolder.tv(R.id.tv_price)?.text = NumberFormatHelper.formatWan(it.price)
        }

        // The !! requires the layout to contain iv_new_product, and a null productModel passes a
        // null URL to GlideHelper.
        val view = itemHolder.img(R.id.iv_new_product)!!
        GlideHelper.loadImage(view,productModel?.image_url,R.drawable.common_shape_default_image)
        // Opening the product needs context to be set, although the context itself is not passed
        // on.
        itemHolder.clickItem {
            context?.let {
                ProductHelper.openProduct(productModel)
            }
        }
    }
}
