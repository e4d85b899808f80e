/*
 * Fragment counterpart of the recycler base: initPage binds the list, refresh layout and cl_parent
 * from the data-binding root, and view lookups go through a per-view cache. A pull gesture calls
 * requestPageData directly, so overriding only refresh() does not change what the gesture does.
 * The paging fields hold state for subclasses; nothing here advances them.
 */
package com.alberio.common.base

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslItemDecoration
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.HoverItemDecoration
import com.alberio.base.base.BaseViewModel
import com.alberio.common.R
import com.alberio.common.adapter.CommonAdapterEmptyStatusItem
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

abstract class BaseRecyclerViewFragment<VM : BaseViewModel, V : ViewDataBinding>: BaseCommonVmDbFragment<VM, V>() {
    private var viewCache = HashMap<Int, View?>()
    lateinit var dslViewHolder: DslViewHolder

    lateinit var mRefreshLayout: SmartRefreshLayout
    var parentView: View? = null

    /**起始页码*/
    var startPage = 1
    /**
     * page, pageIndex and currentPage each copy startPage at construction, so all start at 1.
     */
    var page = startPage
    var pageSize = 10
    /**加载更多时累加的页码，刷新时回到 1*/
    var pageIndex = startPage
    /**正在请求的页码*/
    var currentPage = startPage
    var hoverDecoration = HoverItemDecoration()
    var itemDecoration = DslItemDecoration()
    /**
     * Created before any view exists so subclasses can add items early; initPage attaches it once
     * the root is available.
     */
    var adapter: DslAdapter

    init {
        this.adapter = DslAdapter()
        this.adapter.dslAdapterStatusItem = CommonAdapterEmptyStatusItem()
    }

    override fun initPage(bundle: Bundle?) {
        mViewDataBinding.root.let { rootView ->
            dslViewHolder = DslViewHolder(rootView)

            (dslViewHolder.v(R.id.base_recycler_view) as RecyclerView?)?.let {
                it.addItemDecoration(itemDecoration)
                hoverDecoration.attachToRecyclerView(it)
                it.setHasFixedSize(true)
                it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
                it.adapter = adapter
            }

            (dslViewHolder.v(R.id.base_refresh_layout) as SmartRefreshLayout?)?.let {
                mRefreshLayout = it
                mRefreshLayout.setOnRefreshListener { requestPageData() }
            }

            parentView = dslViewHolder.v(R.id.cl_parent)
        }
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * A hit returns the cached view; a miss searches the current view and caches only a found
     * view, so a null is never stored.
     */
    override fun getViewById(id: Int): View? {
        var view: View?
        viewCache[id].let {
            if(it == null) {
                view = this.view?.findViewById(id)
                if(view == null){
                    return null
                }else{
                    viewCache[id] = view
                }
            } else{
                view = it
            }
        }
        return view
    }

    /**
     * The cache is cleared once the view is destroyed, as the cached views belong to the old
     * layout.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**下拉刷新时调用*/
    open fun requestPageData() {
        if (checkNetworkError()) return

        dslViewHolder.postDelay(1000, {
            mRefreshLayout.finishRefresh()
        })
    }

    /** Reload from the first page: pages override refresh() or requestPageData(). */
    open fun refresh() {
        requestPageData()
    }

    companion object {
        /**每页条数*/
        const val PAGE_SIZE = 10
    }
}
