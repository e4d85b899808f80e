package com.alberio.common.views.popup

import com.angcyo.dsladapter.DslAdapter

/**
 * The render block that refills a DropAttachPopupView's adapter with its current items.
 */
class UpdateAdapterCallback(private val popup: DropAttachPopupView) : (DslAdapter, DslAdapter) -> Unit {
    override fun invoke(receiver: DslAdapter, adapter: DslAdapter) = popup.renderItems(adapter)
}
