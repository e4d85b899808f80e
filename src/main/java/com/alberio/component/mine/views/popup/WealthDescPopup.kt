/*
 * Shows a fixed description popup whose only interaction is a confirm view that dismisses it.
 * initPopupContent limits the content size, with the width defaulting to 75% of the window, and
 * the limits are applied in a posted callback.
 */
package com.alberio.component.mine.views.popup

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.view.ViewGroup
import android.widget.TextView
import com.alberio.component.mine.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class WealthDescPopup(context: Context) : CenterPopupView(context) {

    override fun initPopupContent() {
        super.initPopupContent()
        val bind = getPopupContentView() as ViewGroup
        val maxWidth = getPopupMaxWidth()
        val maxHeight = getMaxHeight()
        // The posted callback applies limits that were read before posting, after initPopupContent
        // has returned.
        bind.post { XPopupUtils.applyPopupSize(bind, maxWidth, maxHeight, null) }
    }

    override fun onCreate() {
        val tvConfirm = findViewById<TextView>(R.id.tv_confirm)
        // The confirm view runs dismiss() on click, the same as tv_cancel in the list popups.
        tvConfirm?.let { MediaSessionCompat.setOnDenyRepeatClickListener(it) { dismiss() } }
    }

    private fun getPopupMaxWidth(): Int {
        // When popupInfo.maxWidth is 0, this is 75% of XPopupUtils.getWindowWidth(context); for example, 1080 gives 810.
        return if (popupInfo.maxWidth == 0) (XPopupUtils.getWindowWidth(context) * .75f).toInt() else popupInfo.maxWidth
    }

    private fun getPopupMaxHeight(): Int {
        return if (maxHeight == 0) (XPopupUtils.getWindowHeight(context) * .70f).toInt() else maxHeight
    }

    override fun getImplLayoutId(): Int {
        // The popup's content comes from this layout; onCreate expects tv_confirm in it, and
        // without that view the popup has no close control.
        return R.layout.mine_wealth_desc_popup_layout
    }
}
