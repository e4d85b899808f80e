/*
 * Shows an InsureCodePopupView for a code URL through XPopup, with no shadow background, and
 * destroys the view on dismiss.
 */
package com.alberio.common.helper

import android.content.Context
import com.alberio.common.views.popup.InsureCodePopupView
import com.lxj.xpopup.XPopup

object DialogHelper {

    fun showInsureCodeDialog(context: Context, codeUrl: String?) {
        val builder = XPopup.Builder(context)
        builder.popupInfo.apply {
            this.isDestroyOnDismiss = true
            this.hasShadowBg = false
        }
        val insureCodePopupView = InsureCodePopupView(context)
        // asCustom hands the builder's popupInfo to this view, so the two flags above must be set
        // first.
        builder.asCustom(insureCodePopupView)
        insureCodePopupView.setCodeUrl(codeUrl)
        insureCodePopupView.show()
    }
}
