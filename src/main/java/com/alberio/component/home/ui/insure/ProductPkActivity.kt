/*
 * Lets the user pick two or three insurance products from a paged list and opens a comparison web
 * page with their ids. Intent extras set the category, the filters and whether a horizontal strip
 * of picked products is shown above the list. HomeViewModel loads each page, and the
 * productListLiveData observer binds the results into the main adapter as checkable items. Item
 * clicks, the strip's check boxes and the start button all read or change selectedProducts. After
 * an item click the strip is rebuilt only when it is shown; unchecking in the strip always
 * rebuilds it.
 */
package com.alberio.component.home.ui.insure

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.data.updateSingleData
import com.alberio.base.base.BaseViewModel
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.base.views.CommonTitleBar
import com.alberio.common.adapter.CommonInsureProductAdapterItem
import com.alberio.common.base.BaseRecyclerViewActivity
import com.alberio.common.helper.ArouterHelpter
import com.alberio.common.model.CommonInsureProductModel
import com.alberio.common.model.ProductCategoryModel
import com.alberio.common.utils.FastClickUtil
import com.alberio.component.home.R
import com.alberio.component.home.databinding.HomeActivityProductPkBinding
import com.alberio.component.home.model.SerializableMap
import com.alberio.component.home.viewmodel.HomeViewModel
import com.angcyo.dsladapter.toLoading
import com.angcyo.dsladapter.toNone
import com.bumptech.glide.Glide
import com.hjq.toast.ToastUtils

@Route(path = "/home/product_pk")
class ProductPkActivity() : BaseRecyclerViewActivity<HomeViewModel, HomeActivityProductPkBinding>() {

    /**
     * Category id sent with every product list request; it stays empty when the extra is missing.
     */
    private var categoryId = ""
    /**
     * Filter choices passed to each request; loadPage replaces null with an empty map before the
     * call, so the later !! holds.
     */
    private var filterMap: Map<String, ProductCategoryModel>? = null

    /**
     * Read from the extra; when true, the strip of picked products is hidden.
     */
    private var fromList: Boolean = false

    /** The PK comparison page, from the product list's pk_url. */
    private var pkUrl = ""

    /**
     * Products picked so far, in pick order. Item clicks keep it at three or fewer, and the start
     * button needs at least two. This order sets the order of ids in the comparison url.
     */
    private var selectedProducts: MutableList<CommonInsureProductModel> = mutableListOf()
    /**
     * Adapter for the horizontal strip; updateSelectedProductsAdapter rebuilds it from
     * selectedProducts.
     */
    private val selectedAdapter: DslAdapter = DslAdapter()

    override fun initParams(bundle: Bundle?) {
        super.initParams(bundle)
        initStatusBar()
        // Any exception while reading the extras is printed, and the defaults above stay in place.
        try {
            val bundle: Bundle? = intent.extras
            if (bundle != null) {
                categoryId = bundle!!.getString("extra_product_category_id") ?: ""
                fromList = bundle!!.getBoolean("extra_from_list", false)
                val serializable =
                    bundle!!.getSerializable("extra_selected_filter_map") as SerializableMap
                filterMap = serializable?.map
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        intent.getStringExtra("extra_product_id").toString()
        titleBar.setCenterTitle(contextActivity.getString(R.string.home_choose_product_pk_title))

        // The strip is shown only when the page was not opened from the list; when shown, it
        // starts in its empty state.
        showTopList = !fromList

        viewDataBinding.topRecyclerView?.visibility =
            if (showTopList) View.VISIBLE else View.GONE

        if (showTopList) {
            updateSelectedProductsAdapter()
            viewDataBinding.topRecyclerView?.layoutManager =
                LinearLayoutManager(contextActivity, LinearLayoutManager.HORIZONTAL, false)

            viewDataBinding.topRecyclerView?.adapter = selectedAdapter
        }

        // load the next page
        adapter.dslLoadMoreItem.onLoadMore = {
            dslViewHolder.postDelay(100) {
                // ++startPage advances the counter before the call: with startPage 1, this load
                // asks for page 2, and startPage stays 2 for the next load.
                loadPage(this, ++startPage)
            }
        }

        // reload from the first page
        adapter.dslAdapterStatusItem.onRefresh = {
            startPage = 1
            loadPage(this, startPage)
        }

        // The list stays in the loading state until the first page arrives through
        // productListLiveData.
        adapter.toLoading()
    }

    /**
     * Empties the list, then reloads from page 1 after 200 ms.
     */
    override fun refresh() {
        super.refresh()
        startPage = 1
        adapter.resetData(emptyList())
        dslViewHolder.postDelay(200) {
            loadPage(this, startPage)
        }
    }

    private var showTopList: Boolean = true

    override fun onRetry() {

    }

    override fun initView() {

    }

    override fun getLayoutId(): Int {
        return R.layout.home_activity_product_pk
    }

    override fun createViewModel(): BaseViewModel {
        return HomeViewModel()
    }

    override fun initData() {
        setTitleBarClickListener(titleBar) {
            when (it) {
                CommonTitleBar.leftImageEventCode -> {
                    finish()
                }
            }
        }

        MediaSessionCompat.setOnDenyRepeatClickListener(viewDataBinding.btnCancelPk) {
            finish()
        }

        // Fewer than two picks only shows a toast. Otherwise the comparison page opens and this
        // screen closes.
        MediaSessionCompat.setOnDenyRepeatClickListener(viewDataBinding.btnStartPk) {
            if (selectedProducts.size < 2) {
                ToastUtils.show("需2款以上产品，可对比！")
            } else {
                // The comparison page (pk_url of the product list) gets the chosen products' ids.
                val ids = selectedProducts.joinToString(",") { it.id }
                // A pkUrl with no '?' gets "?ids=12,34" appended. One that already has a query
                // gets "&ids=12,34", so its existing parameters are kept.
                ArouterHelpter.openWebView(pkUrl + (if (pkUrl.contains("?")) "&" else "?") + "ids=" + ids, null)
                finish()
            }
        }

        viewModel.productListLiveData.observe(this, Observer {
            LoadingDialogUtil.dismiss()
            it?.let {
                // pkUrl is overwritten only when a response carries a non-empty pk_url, so a later
                // page without one keeps the earlier url.
                if (!it.pk_url.isNullOrEmpty()) pkUrl = it.pk_url
                // Every response, first page or later, goes through updateProductList, which reads
                // the page set by the most recent loadPage.
                updateProductList(this, it.list)
            }
        })
    }

    /**
     * Requests page i. Page 1 first empties the list so the results replace the old rows. The
     * result comes back through the observer in initData, not as a return value.
     */
    private fun loadPage(activity: ProductPkActivity, i: Int) {
        if (i == 1) {
            activity.adapter.resetData(emptyList())
        }
        activity.page = i

        if (activity.filterMap == null) {
            activity.filterMap = mutableMapOf()
        }

        activity.viewModel.doGetProductList(
            activity.categoryId,
            activity.page,
            activity.pageSize,
            activity.filterMap!!
        )

        activity.page = activity.startPage
    }


    /**
     * 更新产品列表
     */
    private fun updateProductList(activity: ProductPkActivity, productList: List<CommonInsureProductModel>?) {
        // Binds each product as a checkable row. activity.page and pageSize tell updateSingleData
        // where this batch belongs in the list.
        activity.adapter.updateSingleData<CommonInsureProductAdapterItem>(
            productList,
            activity.page,
            activity.pageSize
        ) { data ->
            this.itemBottomInsert = MediaSessionCompat.dp2pxRounded(activity.contextActivity, 8)
            this.context = activity.contextActivity
            this.product = data as CommonInsureProductModel?
            this.checkable = true

            itemBindOverride = { itemHolder, itemPosition, adapterItem, payloads ->
                itemHolder.v<ImageView>(R.id.iv_collect)?.run {
                    MediaSessionCompat.setOnDenyRepeatClickListener(this) {
                        this.isSelected = !this.isSelected
                        // Each click flips the icon's selected state locally and sends
                        // doCollection with the product id and 1.
                        activity.viewModel.doCollection(product?.id.toString(), 1)
                    }
                }

                val checkBoxView = itemHolder.v<ImageView>(R.id.check_box)
                checkBoxView?.run {
                    // The check mark follows the product's selected flag, so a recycled row shows
                    // the state of the product it now holds.
                    this.isSelected = product?.selected!!
                }

                itemHolder.tv(com.alberio.common.R.id.tv_plan)?.run {
                    MediaSessionCompat.setOnDenyRepeatClickListener(this) {
                        if (!FastClickUtil.isFastClick()) {
                            val url = product?.plan_url ?: ""
                            ArouterHelpter.openWebView(url, null)
                        }
                    }
                }

                itemHolder.tv(com.alberio.common.R.id.tv_insure)?.run {
                    MediaSessionCompat.setOnDenyRepeatClickListener(this) {
                        if (!FastClickUtil.isFastClick()) {
                            val url = product?.online_insure_url ?: ""
                            ArouterHelpter.openWebView(url, null)
                        }
                    }
                }

                product?.let { p ->
                    itemHolder.clickItem {
                        // Selecting checks the cap of three first and returns with nothing changed
                        // when it is full. Deselecting removes the product from selectedProducts
                        // by equality.
                        if (!p.selected) {
                            if (activity.selectedProducts.size >= 3) {
                                ToastUtils.show("最多只能选择三个产品pk")
                                return@clickItem
                            }
                            product?.selected = true
                            checkBoxView?.isSelected = true
                            activity.selectedProducts.add(product!!)
                        } else {
                            product?.selected = false
                            checkBoxView?.isSelected = false
                            activity.selectedProducts.remove(product!!)
                        }

                        // The strip is rebuilt after every change, but only when it is shown.
                        if (activity.showTopList) {
                            activity.updateSelectedProductsAdapter()
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the strip from scratch. It clears all items and shows the empty state when nothing
     * is picked, or hides the status item otherwise. It then renders one item per picked product.
     */
    private fun updateSelectedProductsAdapter() {
        selectedAdapter.clearItems()
        if (selectedProducts.size == 0) {
            selectedAdapter.resetData(emptyList())
        } else {
            selectedAdapter.toNone()
        }

        MediaSessionCompat.render(selectedAdapter) { dslAdapter ->
            for (i in 0 until selectedProducts.size) {
                // Each strip item reads selectedProducts[i] when it is bound, so its content
                // depends on the list as it is at bind time.
                MediaSessionCompat.dslItem(dslAdapter, R.layout.home_product_pk_list_item_layout) { dslItem ->
                    dslItem.itemBindOverride = { itemHolder, itemPosition, adapterItem, payloads ->
                        val model = selectedProducts[i]
                        itemHolder.tv(R.id.tv_product_name)?.run {
                            text = model.name
                        }

                        Glide.with(contextActivity)
                            .load(model.image_url)
                            .placeholder(R.drawable.common_shape_default_image)
                            .error(R.drawable.common_shape_default_image)
                            .into(itemHolder.img(R.id.iv_product)!!)

                        val checkBox = itemHolder.v<CheckBox>(R.id.check_box)
                        checkBox?.run {
                            // The strip's check box starts checked, since only products with
                            // selected set to true are in the list.
                            this.isChecked = model.selected
                        }

                        if (checkBox != null) {
                            // Unchecking deselects the product, drops it from the list and the
                            // strip, and rebuilds the strip. It then refreshes the main adapter so
                            // the matching row's check mark rebinds as unselected.
                            MediaSessionCompat.onCheckedChanged(checkBox) { check ->
                                if (!check) {
                                    model.selected = false
                                    selectedProducts.remove(model)
                                    selectedAdapter.removeItem(dslItem)
                                    updateSelectedProductsAdapter()
                                    adapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    companion object {

    }
}
