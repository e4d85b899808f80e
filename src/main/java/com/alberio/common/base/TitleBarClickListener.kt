/*
 * Adapts a lambda to the title bar listener, forwarding only the clicked button type.
 */
package com.alberio.common.base

import android.view.View
import com.alberio.base.views.CommonTitleBar

class TitleBarClickListener(private val callback: (index: Int) -> Unit): CommonTitleBar.OnTitleBarListener {
    override fun onTitleBarClick(titleBar: View?, buttonType: Int, buttonName: String?) {
        callback(buttonType)
    }
}
