/*
 * Shows commission details in a drawer popup: on creation it moves the content down below a status
 * and title area, and it wires the title bar so that one button index dismisses the drawer.
 */
package com.alberio.component.mine.views.popup

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.view.ViewGroup

import com.angcyo.dsladapter.DslAdapter
import com.alberio.base.views.CommonTitleBar
import com.alberio.component.mine.R
import com.lxj.xpopup.core.DrawerPopupView

class CommissionDetailsPopup(context: Context) : DrawerPopupView(context) {
    private var titleBar: CommonTitleBar?=null
    val popupContext = context
    var adapter: DslAdapter = DslAdapter()

    override fun getImplLayoutId(): Int = R.layout.mine_activity_commission_details

    /**
     * The top margin is the common_status_title_height dimension, truncated to whole pixels so
     * that it fits the integer margin field.
     */
    override fun onCreate() {
        (getPopupContentView().layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            popupContext.resources.getDimension(R.dimen.common_status_title_height).toInt()

        titleBar = findViewById(R.id.title_bar)

        // No click handling is wired when the layout has no title_bar view, because findViewById
        // then returns null.
        titleBar?.let {
            MediaSessionCompat.s0(it) { index ->
                CommonTitleBar.getButtonAction()
                // action 3 closes the drawer
                if (index == 3) {
                    dismiss()
                }
            }
        }
    }
}
