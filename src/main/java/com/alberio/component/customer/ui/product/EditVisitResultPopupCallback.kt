/*
 * XPopup SimpleCallback subclass carrying a MakePlanFragment, which must be assigned before
 * ResetReasonAction reads it, or that read throws.
 */
package com.alberio.component.customer.ui.product

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class EditVisitResultPopupCallback: SimpleCallback() {
    lateinit var fragment:MakePlanFragment
    override fun onCreated(popupView: BasePopupView?) {
        throw NullPointerException()

    }
}
