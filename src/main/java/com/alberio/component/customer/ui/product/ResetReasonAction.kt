/*
 * Runs as a no-argument action that blanks the selected equipment's reason, if any, and then
 * redraws that adapter row.
 */
package com.alberio.component.customer.ui.product

class ResetReasonAction(val callback: EditVisitResultPopupCallback):()->Unit{
    override fun invoke() {
        callback.fragment.run {
            this.selectedEquipment?.let {
                it.reason=""
            }
            // The row refresh runs even when no equipment is selected.
            adapter.notifyItemChanged(selectedPosition)
        }
    }
}
