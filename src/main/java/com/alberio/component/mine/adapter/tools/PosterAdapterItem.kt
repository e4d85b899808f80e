/*
 * Binds one poster cell in a DslAdapter list. It shows or hides a check mark from the checked
 * flag, then loads the poster image with rounded corners through Glide, or falls back to a default
 * drawable when the URL cannot be used. The host sets context, posterModel and checked before the
 * adapter binds, and context must be set for a remote image to load.
 */
package com.alberio.component.mine.adapter.tools

import android.content.Context
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.component.mine.R
import com.alberio.component.mine.model.PosterModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class PosterAdapterItem : DslAdapterItem() {

    /**
     * Used only for Glide; when it is null and the URL starts with http, nothing is set on the
     * image view.
     */
    public var context:Context? = null

    init {
        itemLayoutId = R.layout.mine_poster_list_item_layout
    }

   public var posterModel:PosterModel? = null

    public var checked: Boolean = false

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)

        if(checked){
            itemHolder.visible(R.id.iv_check)
        }else{
            itemHolder.gone(R.id.iv_check)
        }

        // The resize query is appended even when posterModel or its url is null, which gives a
        // string starting with "null"; that fails the http check below and shows the default
        // drawable.
        val url = posterModel?.url + "?x-oss-process=image/resize,m_lfit,h_290,w_222"
        if (url.startsWith("http")) {
            context?.let {
                Glide.with(it).load(url)
                    .apply(
                        RequestOptions.bitmapTransform(RoundedCorners(3))
                    ).placeholder(R.drawable.common_shape_default_image)
                    .error(R.drawable.common_shape_default_image).into(itemHolder.img(R.id.iv_poster)!!)
            }
        }else{
            itemHolder.img(R.id.iv_poster)?.setImageResource(R.drawable.common_shape_default_image)
        }

    }

}
