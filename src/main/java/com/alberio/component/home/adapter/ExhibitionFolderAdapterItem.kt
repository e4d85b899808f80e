/*
 * Binds an exhibition folder model to a list row: a cornered icon, the folder name, and a row
 * click that forwards to the model's path.
 */
package com.alberio.component.home.adapter

import android.widget.ImageView

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.common.helper.ForwardHelper
import com.alberio.common.helper.glide.GlideHelper
import com.alberio.component.home.R
import com.alberio.component.home.model.ExhibitionFolderModel

class ExhibitionFolderAdapterItem : DslAdapterItem() {

    init {
      itemLayoutId = R.layout.home_folder_list_item_layout
    }

    var model: ExhibitionFolderModel? = null

    override fun onItemBind(
        itemHolder: DslViewHolder,
        position: Int,
        adapterItem: DslAdapterItem
    ) {
        super.onItemBind(itemHolder, position, adapterItem)
        // Nothing is bound when model is null; the let parameter also pins the model that the
        // click handler forwards with.
        model?.let { model ->
            val imageView = itemHolder.v<ImageView>(R.id.iv_folder)
            GlideHelper.showImageCornered(imageView!!, model.icon)
            itemHolder.tv(R.id.tv_folder_name)?.text = model.name
            itemHolder.clickItem {
                ForwardHelper.forward(model.path)
            }
        }

    }
}
