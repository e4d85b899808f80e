/*
 * Drawer popup that lists product filter models in a RecyclerView, with a title item and a
 * condition item for each model. The model list, selected position and selected item are held here
 * and copied into every condition item by both setupRecyclerView and setProductFilterModels.
 * Models set before onCreate are only stored, because adapter is still null; onCreate then builds
 * the adapter and renders them. Reset clears the selection, rebuilds the list and posts event
 * 1003, while confirm dismisses and posts 1004.
 */
package com.alberio.component.home.views.popup

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslAdapterItem
import com.alberio.common.eventbus.MessageEvent
import com.alberio.common.helper.EventBusHelper
import com.alberio.component.home.R
import com.alberio.component.home.adapter.InsureFilterConditionAdapterItem
import com.alberio.component.home.adapter.InsureFilterTitleAdapterItem
import com.alberio.component.home.databinding.HomeProductFilterPopupLayoutBinding
import com.alberio.component.home.model.ProductFilterModel
import com.lxj.xpopup.core.DrawerPopupView

class ProductFilterPopup(context: Context) : DrawerPopupView(context) {

    private var binding: HomeProductFilterPopupLayoutBinding? = null
    private var adapter: DslAdapter? = null
    /**
     * Category index given to each condition item; 0 is both the default and the value restored on
     * reset.
     */
    private var selectedPosition = 0

    /**
     * Assigned to each condition item when the list is built, so changes here reach the list only
     * after a rebuild.
     */
    var selectedItem: DslAdapterItem? = null

    protected override fun getImplLayoutId(): Int {
        return R.layout.home_product_filter_popup_layout
    }

    /**
     * Only stores the index; it takes effect at the next list build.
     */
    fun setSelectPosition(selectPosition: Int) {
        selectedPosition = selectPosition
    }

    override fun onCreate() {
        val it = u.getChildAt(0)
        // Every later use of binding goes through ?., so a null result leaves the list and both
        // buttons unset.
        this.binding = DataBindingUtil.bind<HomeProductFilterPopupLayoutBinding>(it)

        setupRecyclerView()
        this.binding?.btnReset?.let { button ->
            MediaSessionCompat.r0(button) {
                // Reset returns the selection to its defaults before rebuilding, so the new
                // condition items get no selected item and index 0.
                selectedItem = null
                selectedPosition = 0
                setupRecyclerView()
                EventBusHelper.post(MessageEvent("", 1003))
            }
        }

        this.binding?.btnConfirm?.let { button ->
            MediaSessionCompat.r0(button) {
                dismiss()
                EventBusHelper.post(MessageEvent("", 1004))
            }
        }
    }


    private var productFilterModels: MutableList<ProductFilterModel> = mutableListOf()


    /**
     * Replaces the stored models; a null or empty list leaves them empty, so no items are added
     * from them.
     */
    fun setProductFilterModels(list: MutableList<ProductFilterModel>?) {
        productFilterModels.clear()
        if (list != null) {
            if (list.isNotEmpty()) {
                productFilterModels.addAll(list)
            }
        }


        // Does nothing while adapter is null, that is before onCreate; the stored models are then
        // rendered by setupRecyclerView.
        adapter?.clearItems()
        adapter?.let {
            MediaSessionCompat.A0(it) { dslAdapter ->
                productFilterModels.forEach { productFilterModel ->
                    MediaSessionCompat.v(dslAdapter, InsureFilterTitleAdapterItem()) { item ->
                        item.title = productFilterModel.cat_name
                    }

                    // Each model contributes a title item followed by a condition item that
                    // carries the current selection.
                    MediaSessionCompat.v(dslAdapter, InsureFilterConditionAdapterItem()) { item ->
                        item.context = this@ProductFilterPopup.context
                        item.filterModel = productFilterModel
                        item.selectedCategoryIndex = selectedPosition
                        item.selectedItem = this@ProductFilterPopup.selectedItem
                    }

                }
            }
        }

    }

    /**
     * Keeps the constructor's Context, which each condition item receives.
     */
    private val context: Context = context


    /**
     * Creates a fresh layout manager and DslAdapter on each call, so a reset drops the existing
     * items and rebuilds them from the stored models.
     */
    private fun setupRecyclerView() {
        binding?.recyclerView?.run {
            layoutManager = LinearLayoutManager(this@ProductFilterPopup.context)
        }

        adapter = DslAdapter().apply {
            binding?.recyclerView?.adapter = this
        }

        // With no stored models the new adapter stays empty.
        if (productFilterModels.isNotEmpty()) {
            adapter?.clearItems()
            adapter?.let {
                MediaSessionCompat.A0(it) { dslAdapter ->
                    productFilterModels.forEach { productFilterModel ->

                        MediaSessionCompat.v(dslAdapter, InsureFilterTitleAdapterItem()) { item ->
                            item.title = productFilterModel.cat_name
                        }

                        MediaSessionCompat.v(dslAdapter, InsureFilterConditionAdapterItem()) { item ->
                            item.context = this@ProductFilterPopup.context
                            item.filterModel = productFilterModel
                            item.selectedCategoryIndex = selectedPosition
                            item.selectedItem = this@ProductFilterPopup.selectedItem
                        }

                    }
                }
            }
        }
    }


}
