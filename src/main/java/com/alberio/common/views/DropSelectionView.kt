/*
 * Shows a text field with an arrow that opens a drop-down list below it, and displays the entry
 * that was picked. setDataSet stores the strings and shows the first one. A click on selectionText
 * swaps the arrow, builds the popup once, copies the current strings into it and shows it under
 * the field. Picking an entry writes its text into the field and posts a MessageEvent carrying the
 * index through EventBusHelper. Dismissing the popup turns the arrow back.
 */
package com.alberio.common.views

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.alberio.common.R
import com.alberio.common.databinding.CommonDropSelectionLayoutBinding
import com.alberio.common.eventbus.MessageEvent
import com.alberio.common.helper.EventBusHelper
import com.alberio.common.views.popup.DropAttachPopupView
import com.alberio.common.views.popup.UpdateAdapterCallback
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.SimpleCallback

class DropSelectionView : LinearLayout {
    var binding: CommonDropSelectionLayoutBinding? = null
    private val items: MutableList<String> = mutableListOf()
    private lateinit var context: Context
    /**
     * Created on the first click and reused afterwards, so its list listener is set only once.
     */
    private var popupView: DropAttachPopupView? = null

    constructor(context: Context) : super(context) {
        this.context = context
        initView()
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.context = context
        initView()
    }

    private fun initView() {
        // Inflated without attaching, so the root can be bound first and then added to this layout
        // by hand.
        val viewGroup = LayoutInflater.from(this.context).inflate(R.layout.common_drop_selection_layout, this, false)
        this.binding = DataBindingUtil.bind(viewGroup)
        this.addView(viewGroup)
        this.binding?.apply {
            MediaSessionCompat.setOnDenyRepeatClickListener(selectionText) {
                updateArrow(true)
                if (popupView == null) {
                    popupView = DropAttachPopupView(context).apply {
                        setOnListClickListener { index: Int, item: String? ->
                            showItem(index)
                            EventBusHelper.post(MessageEvent(index, 4002))
                        }
                    }
                }
                // Inside this block, items and adapter belong to the popup, and the view's own
                // list is reached through this@DropSelectionView. Because the list is copied on
                // each open, the popup shows whatever setDataSet last stored.
                popupView?.apply {
                    this.items.clear()
                    if (this@DropSelectionView.items.isNotEmpty()) {
                        this.items.addAll(this@DropSelectionView.items)
                    }
                    this.adapter?.clearItems()
                    this.adapter?.let { MediaSessionCompat.render(it, UpdateAdapterCallback(this)) }
                }
                val xPopup = XPopup.Builder(context)
                xPopup.atView(selectionText)
                    .hasShadowBg(false)
                    .popupPosition(PopupPosition.Bottom)
                    .setPopupCallback(object : SimpleCallback() {
                        // Restores the gray right arrow that updateArrow(true) replaced when the
                        // popup opened.
                        override fun onDismiss(popupView: BasePopupView?) {
                            updateArrow(false)
                        }
                    })
                    .asCustom(popupView)
                    .show()
            }
        }
    }


    /**
     * Uses the down arrow while the popup is open and the gray right arrow otherwise, placed in
     * the end slot of selectionText at its intrinsic size.
     */
    private fun updateArrow(isShow: Boolean) {
        val drawable = if (isShow) {
            ContextCompat.getDrawable(context, R.drawable.common_down_arrow)
        } else {
            ContextCompat.getDrawable(context, R.drawable.common_small_right_arrow_gray)
        }
        binding?.selectionText?.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
    }


    private fun showItem(index: Int) {
        // An index past the end leaves the current text unchanged.
        if (index < this.items.size) {
            binding?.selectionText?.text = this.items[index]
        }
    }


    /**
     * A null or empty list empties the stored strings, but showItem(0) then does nothing, so the
     * field keeps its previous text.
     */
    fun setDataSet(items: List<String>?) {
        this.items.clear()
        if (null != items) {
            if (items.isNotEmpty()) {
                this.items.addAll(items)
            }
        }
        showItem(0)
    }
}
