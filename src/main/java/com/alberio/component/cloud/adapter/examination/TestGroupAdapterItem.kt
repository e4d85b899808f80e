/*
 * Binds a group row that holds a nested vertical RecyclerView. On every bind it builds a new
 * DslAdapter and LinearLayoutManager and attaches them to rv_list, which replaces whatever that
 * list showed before.
 */
package com.alberio.component.cloud.adapter.examination

import android.support.v4.media.session.MediaSessionCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.component.cloud.R

class TestGroupAdapterItem : DslAdapterItem() {

    init {
        itemLayoutId = R.layout.cloud_test_group_item_layout
    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)
        val listRv = itemHolder.rv(R.id.rv_list)
        val listDslAdapter = DslAdapter()
        listRv?.layoutManager = LinearLayoutManager(null)
        // The render block is empty, so this method adds no rows to the nested adapter.
        MediaSessionCompat.render(listDslAdapter) { }
        listRv?.adapter = listDslAdapter
    }

}
