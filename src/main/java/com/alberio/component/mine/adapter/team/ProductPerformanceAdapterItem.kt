/*
 * Binds a card whose inner RecyclerView lists product performance, one
 * ProductPerformanceListAdapterItem per entry in models, each handed this item's context.
 */
package com.alberio.component.mine.adapter.team

import android.support.v4.media.session.MediaSessionCompat
import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.dslItem
import com.alberio.component.mine.R
import com.alberio.component.mine.model.team.ProductPerformanceModel

class ProductPerformanceAdapterItem : DslAdapterItem() {

    init {
        itemLayoutId = R.layout.mine_team_item_product_performance_layout
    }

    /**
     * A null list renders no rows; otherwise rows follow list order.
     */
    var models: List<ProductPerformanceModel>? = null
    var context: Context? = null

    override fun onItemBind(
        itemHolder: DslViewHolder,
        position: Int,
        adapterItem: DslAdapterItem
    ) {
        super.onItemBind(itemHolder, position, adapterItem)

        itemHolder.v<RecyclerView>(R.id.rv_insurance)?.apply {
            // A fresh layout manager and adapter are built on every bind, so a changed models list
            // shows once the item is rebound.
            layoutManager = LinearLayoutManager(this@ProductPerformanceAdapterItem.context)
            adapter = DslAdapter().apply {
                MediaSessionCompat.render(this) {
                    models?.forEach {
                        dslItem(ProductPerformanceListAdapterItem()) {
                            // Each row needs context, because it looks up its text colors through
                            // it with a non-null assertion.
                            context = this@ProductPerformanceAdapterItem.context
                            model = it
                        }
                    }
                }
            }
        }
    }

}
