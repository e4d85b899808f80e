/*
 * Shows a centered popup that lists members under a title, one row per member with name and mobile
 * number. Its setup matches the plan popup: the constructor stores the title and list, and
 * onCreate binds the views and builds rows only for a non-null list. initPopupContent applies size
 * limits, where the width defaults to 90% of the window. Clicking the cancel view dismisses the
 * popup.
 */
package com.alberio.component.mine.views.popup

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.dsladapter.DslAdapter
import com.alberio.component.mine.R
import com.alberio.component.mine.model.MemberInfoModel
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class TeamRelationPopup(context: Context, title: String, data: List<MemberInfoModel>?) : CenterPopupView(context) {
    var nameView: TextView? = null
    var recyclerView: RecyclerView? = null
    var adapter = DslAdapter()
    var cancelView: TextView? = null
    var title:String = ""
    var dataSet: List<MemberInfoModel>? = null

    /**
     * Holds the constructor's context, which the LinearLayoutManager in onCreate needs because the
     * parameter is not a property.
     */
    val popupContext: Context

    /**
     * Constructor parameters shadow the same-named properties here, so this. is needed for title
     * and dataSet.
     */
    init {

        this.title = title
        this.popupContext = context
        this.dataSet = data
    }

    override fun initPopupContent() {
        super.initPopupContent()
        val bind = getPopupContentView() as ViewGroup
        val maxWidth = getPopupMaxWidth()
        val maxHeight = getPopupMaxHeight()
        // The sizes are computed now, and the posted callback applies them after initPopupContent
        // returns.
        bind.post { XPopupUtils.applyPopupSize(bind, maxWidth, maxHeight, null) }
    }

    override fun onCreate() {
        nameView = findViewById<TextView>(R.id.tv_name)
        cancelView = findViewById<TextView>(R.id.tv_cancel)
        recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        nameView?.text = title

        // When dataSet is null, no layout manager or adapter is attached and the list stays empty.
        dataSet?.let {
            recyclerView?.layoutManager = LinearLayoutManager(popupContext)

            MediaSessionCompat.render(adapter) { dslAdapter ->
                for (index in 0 until dataSet!!.size) {
                    MediaSessionCompat.dslItem(dslAdapter, R.layout.mine_member_agent_list_item_layout) { dslItem ->
                        dslItem.itemBindOverride = { itemHolder, itemIndex, adapterItem, payloads ->
                            itemHolder.tv(R.id.tv_agent)?.text = dataSet!![index].real_name
                            itemHolder.tv(R.id.tv_telephone)?.text = dataSet!![index].mobile
                        }
                    }
                }
            }

            recyclerView?.adapter = adapter
        }

        // The popup closes only if the layout contains tv_cancel.
        cancelView?.let { MediaSessionCompat.setOnDenyRepeatClickListener(it) { dismiss() } }
    }

    private fun getPopupMaxWidth(): Int {
        // When popupInfo.maxWidth is 0, this is 90% of XPopupUtils.getWindowWidth(context); for example, 1080 gives 972.
        return if (popupInfo.maxWidth == 0) (XPopupUtils.getWindowWidth(context) * .9f).toInt() else popupInfo.maxWidth
    }

    private fun getPopupMaxHeight(): Int {
        // When maxHeight is 0, this is 70% of XPopupUtils.getWindowHeight(context); for example, 2000 gives
        // 1400.
        return if (maxHeight == 0) (XPopupUtils.getWindowHeight(context) * .70f).toInt() else maxHeight
    }

    override fun getImplLayoutId(): Int {
        return R.layout.mine_team_relation_popup_layout
    }
}
