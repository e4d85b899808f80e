/*
 * Binds one poster tile in a selectable list. The check mark is shown only when checked is true.
 * The image comes from the poster URL through Glide, with rounded corners and the default drawable
 * as both placeholder and error image.
 */
package com.alberio.component.mine.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.component.mine.R
import com.alberio.component.mine.model.PosterModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class PosterAdapterItem : DslAdapterItem() {

    var context : Context?=null
    var poster : PosterModel? = null
    var checked : Boolean = false

    init {
        itemLayoutId = R.layout.mine_poster_list_item_layout
    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)

        if(checked)
            itemHolder.itemView.findViewById<View>(R.id.iv_check)?.visibility=View.VISIBLE
        else
            itemHolder.itemView.findViewById<View>(R.id.iv_check)?.visibility=View.GONE

        // The suffix asks the image host to fit the image within 222 by 290 pixels. With a null
        // poster the string starts with "null", fails the http check and shows the default
        // drawable.
        val poster_url = "${poster?.url}?x-oss-process=image/resize,m_lfit,h_290,w_222"
        if(poster_url.startsWith("http")) {
            // With a null context no image is loaded and the view keeps its previous image.
            context?.apply {
                Glide.with(this)
                    .load(poster_url)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(3)))
                    .placeholder(R.drawable.common_shape_default_image)
                    .error(R.drawable.common_shape_default_image)
                    .into(itemHolder.itemView.findViewById<ImageView>(R.id.iv_poster)!!)
            }
        }else{
            itemHolder.itemView.findViewById<ImageView>(R.id.iv_poster)?.setImageResource(R.drawable.common_shape_default_image)
        }
    }
}
