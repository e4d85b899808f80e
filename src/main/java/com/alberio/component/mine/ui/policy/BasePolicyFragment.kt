/*
 * Debounces search input: a runnable sends a refresh message to a main-looper handler, which
 * passes the latest inputText to onSearchTextChanged.
 */
package com.alberio.component.mine.ui.policy

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import com.alberio.base.base.BaseViewModel
import com.alberio.common.base.BaseRecyclerViewFragment

abstract class BasePolicyFragment<V : ViewDataBinding, VM : BaseViewModel> : BaseRecyclerViewFragment<V, VM>() {

    val refreshWhat = 1
    var inputText: String = ""

    val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Reading inputText at delivery time means the search uses the newest text.
            if (msg.what == refreshWhat) {
                onSearchTextChanged(inputText)
            }
        }
    }

    @CallSuper
    open fun onSearchTextChanged(text: String?) {

    }

    val notifyRunnable: Runnable = Runnable { mHandler.sendEmptyMessage(refreshWhat) }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the pending runnable keeps a delayed search from being sent after destruction.
        mHandler.removeCallbacks(notifyRunnable)
    }

}
