/*
 * Receives State values, possibly null, through the androidx lifecycle Observer callback
 * onChanged.
 */
package com.alberio.component.mine.ui.mywealth

import androidx.lifecycle.Observer
import com.alberio.base.base.state.State

class MyWealthStateObserver : Observer<State> {
    override fun onChanged(t: State?) {
    }
}
