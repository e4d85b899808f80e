/*
 * Shows a centered popup that lists plan entries under a title, one numbered row per entry. The
 * constructor only stores the title and list. onCreate then finds the views in the layout named by
 * getImplLayoutId, sets the title, builds the rows if the list is non-null, and makes the cancel
 * view dismiss the popup. initPopupContent separately caps the content size using getPopupMaxWidth
 * and getPopupMaxHeight.
 */
package com.alberio.component.mine.views.popup

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.dsladapter.DslAdapter
import com.alberio.common.helper.NumberFormatHelper
import com.alberio.component.mine.R
import com.alberio.component.mine.model.PlanInfoModel
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class TeamPlanPopup(context: Context, title: String, dataSet: List<PlanInfoModel>?) : CenterPopupView(context) {

    var nameView: TextView? = null
    var recyclerView: RecyclerView? = null
    var adapter = DslAdapter()
    var cancelView: TextView? = null
    var title:String = ""
    var dataSet: List<PlanInfoModel>? = null

    /**
     * Keeps the constructor's context because that parameter is not a property; onCreate passes it
     * to LinearLayoutManager.
     */
    val popupContext: Context

    /**
     * Inside init the constructor parameters shadow the same-named properties, so this. is needed
     * to copy title and dataSet into them.
     */
    init {
        this.popupContext = context
        this.title = title
        this.dataSet = dataSet
    }

    override fun initPopupContent() {
        super.initPopupContent()
        val bind = getPopupContentView() as ViewGroup
        val maxWidth = getPopupMaxWidth()
        val maxHeight = getPopupMaxHeight()
        // Both limits are read before posting, and applyPopupSize is queued with post, so it runs
        // after initPopupContent returns, using those values.
        bind.post { XPopupUtils.applyPopupSize(bind, maxWidth, maxHeight, null) }
    }

    override fun onCreate() {
        nameView = findViewById<TextView>(R.id.tv_name)
        cancelView = findViewById<TextView>(R.id.tv_cancel)
        recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        nameView?.text = title

        // A null dataSet leaves the list with no layout manager or adapter; an empty list gets an
        // adapter with no rows.
        dataSet?.let {
            recyclerView?.layoutManager = LinearLayoutManager(popupContext)

            // The lambda adds one item per entry, in list order, and each bind closure captures
            // that entry and its index. For example, the first entry with product A shows "1.A",
            // with amount and fee passed through NumberFormatHelper.formatDecimal.
            MediaSessionCompat.render(adapter) { dslAdapter ->
                dataSet?.forEachIndexed { index, item ->
                    MediaSessionCompat.dslItem(dslAdapter, R.layout.mine_member_plan_list_item_layout) { dslItem ->
                        dslItem.itemBindOverride = { itemHolder, itemIndex, adapterItem, payloads ->
                            itemHolder.tv(R.id.tv_title1)?.text = "${index + 1}.${item.product}"
                            itemHolder.tv(R.id.tv_title2)?.text = NumberFormatHelper.formatDecimal(item.amount)
                            itemHolder.tv(R.id.tv_title3)?.text = NumberFormatHelper.formatDecimal(item.fee)
                            itemHolder.tv(R.id.tv_title4)?.text = item.holder
                        }
                    }
                }
            }

            recyclerView?.adapter = adapter
        }

        // The null-safe call means a layout without tv_cancel leaves the popup with no close
        // control.
        cancelView?.let { MediaSessionCompat.setOnDenyRepeatClickListener(it) { dismiss() } }
    }

    private fun getPopupMaxWidth(): Int {
        // When popupInfo.maxWidth is 0, the full XPopupUtils.getWindowWidth(context) is used unscaled, unlike the 90% and
        // 75% in the other popups.
        return if (popupInfo.maxWidth == 0) XPopupUtils.getWindowWidth(context) else popupInfo.maxWidth
    }

    private fun getPopupMaxHeight(): Int {
        // When maxHeight is 0, this is 70% of XPopupUtils.getWindowHeight(context); for example, 2000 gives
        // 1400.
        return if (maxHeight == 0) (XPopupUtils.getWindowHeight(context) * .70f).toInt() else maxHeight
    }

    override fun getImplLayoutId(): Int {
        return R.layout.mine_team_plan_popup_layout
    }
}
