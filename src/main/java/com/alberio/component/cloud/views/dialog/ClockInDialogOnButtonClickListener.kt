/*
 * Adapts a plain lambda to ClockInDialog.OnButtonClickListener and runs it on every onClick.
 */
package com.alberio.component.cloud.views.dialog

class ClockInDialogOnButtonClickListener(private val function: () -> Unit) :
    ClockInDialog.OnButtonClickListener {
    override fun onClick() {
        function()
    }
}
