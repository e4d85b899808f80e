/*
 * Used as a (Throwable) -> Unit for a failed add-product request: it shows a toast for the
 * throwable, then sets uiNormalLiveData to State(ERROR).
 */
package com.alberio.component.customer.viewmodel

import android.support.v4.media.session.MediaSessionCompat

import com.alberio.base.base.state.State
import com.alberio.base.base.state.StateType
import com.hjq.toast.ToastUtils

class DoAddProductErrorHandler(private val viewModel: CustomerViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        ToastUtils.show(MediaSessionCompat.S(e))
        viewModel.uiNormalLiveData.value =
            State(StateType.ERROR)
    }
}
