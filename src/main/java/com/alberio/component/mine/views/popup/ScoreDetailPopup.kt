/*
 * Shows a centered popup with a title, a scrollable list of score detail rows and a cancel control
 * that closes the popup. onCreate reads views from the mine_score_detail_popup_layout layout, sets
 * the title, adds one adapter item per model and attaches the adapter. initPopupContent sizes the
 * content from the window-based limits given by the two private helpers.
 */
package com.alberio.component.mine.views.popup

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.dsladapter.DslAdapter
import com.alberio.common.helper.NumberFormatHelper
import com.alberio.component.mine.R
import com.alberio.component.mine.model.ScoreDetailModel
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import android.view.ViewGroup

/**
 * dataSet may be null, and title is mutable but is copied to the name view only once, in onCreate.
 */
class ScoreDetailPopup(context: Context, title: String, val dataSet:List<ScoreDetailModel>?) :CenterPopupView(context) {
    val adapter = DslAdapter()
    private var nameView: TextView? = null
    var title = title
    private var cancelView: TextView? = null
    private var recyclerView: RecyclerView? = null
    override fun getImplLayoutId(): Int {
        return R.layout.mine_score_detail_popup_layout
    }

    override fun onCreate() {
        nameView = findViewById(R.id.tv_name)
        cancelView = findViewById(R.id.tv_cancel)
        recyclerView = findViewById(R.id.recyclerView)
        nameView?.text = title
        // A null dataSet leaves the RecyclerView without a layout manager or adapter; an empty
        // list still attaches an adapter with no items.
        dataSet?.let { list->
            recyclerView?.layoutManager= LinearLayoutManager(context)
            MediaSessionCompat.render(adapter) {
                list.forEachIndexed { index, model ->
                MediaSessionCompat.dslItem(this, R.layout.mine_member_plan_list_item_layout){
                    // Row text comes from the captured index and model, not from the bind
                    // arguments: the first model shows as "1." plus its product_name, and the
                    // fourth column shows sales_user.
                    itemBindOverride = { holder, _, item, payloads ->
                        holder.tv(R.id.tv_title1)?.text ="${index+1}.${model.product_name}"
                        holder.tv(R.id.tv_title2)?.text =NumberFormatHelper.formatDecimal(model.amount)
                        holder.tv(R.id.tv_title3)?.text =NumberFormatHelper.formatDecimal(model.fee)
                        holder.tv(R.id.tv_title4)?.text =model.sales_user
                    }
                }
                }
            }
            recyclerView?.adapter = adapter
        }
        // Without a tv_cancel view in the layout, no dismiss click handler is set.
        cancelView?.let { view ->
            MediaSessionCompat.setOnDenyRepeatClickListener(view) {
                dismiss()
            }
        }
    }

    /**
     * popupContentView must be a ViewGroup for the cast below to succeed.
     */
    override fun initPopupContent() {
        super.initPopupContent()
        // limit the content to the popup's maximum width and height
        val contentView = popupContentView as ViewGroup
        XPopupUtils.applyPopupSize(contentView, getPopupMaxWidth(), getPopupMaxHeight(), null)
    }

    private fun getPopupMaxWidth(): Int {
        // When popupInfo.maxWidth is 0, the width from XPopupUtils.getWindowWidth(context) is used instead.
        return if (popupInfo.maxWidth == 0) XPopupUtils.getWindowWidth(context) else popupInfo.maxWidth
    }
    /**
     * A maxHeight of 0 falls back to 70% of the window height: a 1920 px window gives (1920 *
     * 0.7f).toInt() = 1344 px.
     */
    private fun getPopupMaxHeight(): Int {
        return if (maxHeight == 0) (XPopupUtils.getWindowHeight(context) * .7f).toInt() else maxHeight
    }
}
