/*
 * Binds one insurance product into a row of home_hot_product_list_item_layout: text, price, image
 * and a favourite toggle, all read from productModel. The caller sets context, productModel and
 * homeViewModel before binding. Each bind reads them again, so replacing productModel and
 * rebinding refreshes the row.
 */
package com.alberio.component.home.adapter

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.widget.ImageView
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.common.helper.NumberFormatHelper
import com.alberio.common.helper.ProductHelper
import com.alberio.common.helper.glide.GlideHelper
import com.alberio.common.model.CommonInsureProductModel
import com.alberio.component.home.R
import com.alberio.component.home.viewmodel.HomeViewModel

class HotProductAdapterItem : DslAdapterItem() {

    /**
     * When null, the product image is not loaded and taps on the row do nothing.
     */
    var context:Context? = null
    var productModel: CommonInsureProductModel? = null

    var homeViewModel: HomeViewModel? = null

    init {

        itemLayoutId = R.layout.home_hot_product_list_item_layout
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
            // When productModel is null this line is skipped, so the price view keeps whatever
            // text it already had.
            itemHolder.tv(R.id.tv_price)?.text = NumberFormatHelper.formatWan(it.price)
        }
        context?.let {
            val view = itemHolder.img(R.id.iv_hot_product)!!
            GlideHelper.loadImage(view,productModel?.image_url,R.drawable.common_shape_default_image)
        }

        // The icon starts from the product's is_favorite flag, and a missing flag counts as not
        // favourite.
        itemHolder.v<ImageView>(R.id.iv_collect)?.let {imageView->
            imageView.isSelected = productModel?.is_favorite?:false
            MediaSessionCompat.setOnDenyRepeatClickListener(imageView) {
                // The icon flips at once, before doCollection is called, and the next bind resets
                // it from is_favorite.
                imageView.isSelected = !(imageView.isSelected)
                homeViewModel?.doCollection(productModel?.id.toString(),1)
            }
        }

        itemHolder.clickItem {
            context?.let {
                ProductHelper.openProduct(productModel)
            }
        }

    }
}
