/*
 * Binds a home category tile: its name, a Glide-loaded icon with small rounded corners, and a tap
 * that forwards to the category's path. Repeated taps that FastClickUtil reports as too fast are
 * ignored.
 */
package com.alberio.component.home.adapter

import android.content.Context
import android.widget.TextView

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.common.helper.ForwardHelper
import com.alberio.common.utils.FastClickUtil
import com.alberio.component.home.R
import com.alberio.component.home.model.HomeSortModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class HomeSortAdapterItem : DslAdapterItem() {
    var model: HomeSortModel? = null
    var context: Context? = null

    init {
      itemLayoutId = R.layout.home_sort_list_item
    }

    override fun onItemBind(
        itemHolder: DslViewHolder, itemPosition: Int,
        adapterItem: DslAdapterItem, dataSet: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, dataSet)
        itemHolder.v<TextView>(R.id.tv_sort_title)?.run {
            text = model?.name
        }
        // The icon loads only when context was set; the placeholder shows while loading and the
        // same drawable is kept on failure. RoundedCorners takes its radius in pixels, here 3.
        context?.let { it ->
            Glide.with(it)
                .load(model?.icon)
                .apply(
                    RequestOptions.bitmapTransform(RoundedCorners(3))
                )
                .placeholder(R.drawable.home_shape_home_sort_default_bg)
                .error(R.drawable.home_shape_home_sort_default_bg)
                .into(itemHolder.img(R.id.iv_sort_image)!!)
        }
        // With a null model no click handler is attached during this bind.
        model?.let { model ->
            itemHolder.clickItem {
                if (!FastClickUtil.isFastClick()) {
                    ForwardHelper.forward(model.path)
                }
            }
        }
    }
}
