/*
 * Base activity that builds a vertical list and pull-to-refresh from ids in its window. The
 * adapter and its empty-status item are created at construction; initParams finds
 * base_recycler_view, base_refresh_layout and cl_parent in the decor view and attaches
 * decorations, layout manager and adapter. A refresh gesture runs onRefresh, then refresh, then
 * requestPageData, which subclasses override to load data.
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

abstract class BaseRecyclerViewActivity<VM : BaseViewModel, V : ViewDataBinding>: BaseCommonVmDbActivity<VM, V>() {
    private var viewCache = HashMap<Int, View?>()
    lateinit var dslViewHolder: DslViewHolder
    private lateinit var mRefreshLayout: SmartRefreshLayout
    lateinit var mRecyclerView: RecyclerView
    val recyclerView: RecyclerView get() = mRecyclerView
    val mContextActivity get() = contextActivity
    var parentView: View? = null
    /**起始页码*/
    var startPage = 1
    /**
     * Copied once at construction, so page starts at 1 and does not follow later changes to
     * startPage.
     */
    var page = startPage
    var pageSize = 15
    var hoverDecoration = HoverItemDecoration()
    var itemDecoration = DslItemDecoration()
    lateinit var adapter: DslAdapter

    init {
        adapter = DslAdapter()
        adapter.dslAdapterStatusItem = CommonAdapterEmptyStatusItem()
    }

    override fun initParams(bundle: Bundle?) {
        window.decorView.let { binding ->
            binding.run {
                dslViewHolder = DslViewHolder(this)
                (dslViewHolder.v(R.id.base_recycler_view) as RecyclerView?)?.let {
                    mRecyclerView = it
                    it.addItemDecoration(itemDecoration)
                    hoverDecoration.attachToRecyclerView(it)
                    it.setHasFixedSize(true)
                    it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
                    it.adapter = adapter
                }
                (dslViewHolder.v(R.id.base_refresh_layout) as SmartRefreshLayout?)?.let { refreshLayout ->
                    mRefreshLayout = refreshLayout
                    refreshLayout.setOnRefreshListener { onRefresh() }
                }
                parentView = dslViewHolder.v(R.id.cl_parent)
            }
        }
    }

    /**
     * A null result is stored too, but because a null entry counts as a miss, findViewById runs
     * again next time.
     */
    override fun findCachedView(id: Int): View? {
        var cachedView = viewCache[id]
        if (cachedView == null) {
            cachedView = this.findViewById<View>(id)
            viewCache[id] = cachedView
        }
        return cachedView
    }

    /**下拉刷新时调用*/
    open fun requestPageData() {
        // When showErrorIfNoNetwork returns true, no finishRefresh is scheduled here.
        if (showErrorIfNoNetwork()) return

        // The spinner is closed 1000 ms later whatever any loading is doing; mRefreshLayout must
        // have been set by initParams or this lateinit access throws.
        dslViewHolder.postDelay(1000) {
            mRefreshLayout.finishRefresh()
        }
    }

    /** Pull to refresh: pages override refresh() or onRefresh() to reload from the first page. */
    open fun refresh() {
        requestPageData()
    }

    open fun onRefresh() = refresh()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
