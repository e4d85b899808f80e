/*
 * Shows a drawer popup that lists filter categories, rendering a title row and a condition row
 * into a DslAdapter for each ProductFilterModel. The models, selectPosition and fromProductLib are
 * set from outside and copied into each condition row at render time, so a setter called after a
 * render only takes effect on the next render. Both render paths post their work 400 ms later on
 * the RecyclerView. Reset and confirm reach listeners only through EventBusHelper messages with
 * codes 1003 and 1004.
 */
package com.alberio.common.views.popup

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.dslItem
import com.alberio.common.R
import com.alberio.common.adapter.InsureFilterConditionAdapterItem
import com.alberio.common.adapter.product.InsureFilterTitleAdapterItem
import com.alberio.common.databinding.CommonProductFilterPopupLayoutBinding
import com.alberio.common.eventbus.MessageEvent
import com.alberio.common.helper.EventBusHelper
import com.alberio.common.model.ProductFilterModel
import com.lxj.xpopup.core.DrawerPopupView

class ProductFilterPopup(private val mContext: Context) : DrawerPopupView(mContext) {

    /**
     * Public and mutable; setProductFilterModels clears and refills it in place, and the posted
     * render blocks read it when they run, not when they are posted.
     */
    var filterModels: MutableList<ProductFilterModel> = mutableListOf()

    private var binding: CommonProductFilterPopupLayoutBinding? = null
    private var adapter: DslAdapter? = null
    private var selectedItem: DslAdapterItem? = null
    private var selectPosition = 0

    private var fromProductLib = true

    override fun getImplLayoutId(): Int {
        return R.layout.common_product_filter_popup_layout
    }

    override fun onCreate() {
        // Binds the first child of popupContentView; every later view access goes through this
        // nullable binding, so a null binding silently skips them.
        binding = DataBindingUtil.bind<CommonProductFilterPopupLayoutBinding>(
            (popupContentView as ViewGroup).getChildAt(0)
        )
        setupRecyclerView()
        binding?.resetButton?.setOnClickEnd {
            // Reset sets the level to 0, clears the selection and rebuilds the adapter so rows
            // re-render unselected; the 1003 event is posted at once, before that 400 ms render.
            selectedItem = null
            selectPosition = 0
            setupRecyclerView()
            EventBusHelper.post(MessageEvent("", 1003))
        }
        binding?.confirmButton?.setOnClickEnd {
            dismiss()
            EventBusHelper.post(MessageEvent("", 1004))
        }
    }

    fun setProductFilterModels(productFilterModels: List<ProductFilterModel>?) {
        filterModels.clear()
        if (!productFilterModels.isNullOrEmpty()) {
            filterModels.addAll(productFilterModels)
        }
        // Before onCreate the adapter is null, so models set then are only stored and
        // setupRecyclerView renders them; after onCreate they replace the rows in the current
        // adapter.
        if (adapter != null) {
            binding?.filterRecyclerView?.postDelayed({
                adapter?.clearItems()
                adapter?.apply {
                    render {
                        for (model in filterModels) {
                            //标题
                            dslItem(InsureFilterTitleAdapterItem()) {
                                title = model.cat_name
                            }
                            dslItem(InsureFilterConditionAdapterItem()) {
                                this.context = mContext
                                productFilterModel = model
                                categoryLevel = selectPosition
                                this.selectedItem = this@ProductFilterPopup.selectedItem
                                singleSelect = fromProductLib
                            }
                        }
                    }
                }
            }, 400)

        }
    }

    private fun setupRecyclerView() {
        binding?.filterRecyclerView?.layoutManager = LinearLayoutManager(mContext)
        // Each call makes a new DslAdapter; a pending posted block reads the adapter property when
        // it runs, so it fills whichever adapter is current then. With empty filterModels the list
        // stays blank.
        adapter = DslAdapter()
        binding?.filterRecyclerView?.adapter = adapter
        if (filterModels.isNotEmpty()) {
            binding?.filterRecyclerView?.postDelayed({
                adapter?.clearItems()
                adapter?.apply {
                    render {
                        for (model in filterModels) {
                            dslItem(InsureFilterTitleAdapterItem()) {
                                title = model.cat_name
                            }
                            dslItem(InsureFilterConditionAdapterItem()) {
                                this.context = mContext
                                productFilterModel = model
                                categoryLevel = selectPosition
                                this.selectedItem = this@ProductFilterPopup.selectedItem
                                singleSelect = fromProductLib
                            }
                        }
                    }
                }
            }, 400)
        }
    }

    fun setFromProductLib(fromProductLib: Boolean) {
        this.fromProductLib = fromProductLib
    }

    fun setSelectPosition(selectPosition: Int) {
        this.selectPosition = selectPosition
    }
}
