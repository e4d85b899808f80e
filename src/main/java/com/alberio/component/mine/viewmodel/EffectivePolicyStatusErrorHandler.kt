/*
 * Acts as a Throwable callback for MineViewModel: it passes the error through MediaSessionCompat.S
 * into a toast, then sets loadState to an ERROR state.
 */
package com.alberio.component.mine.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.alberio.base.base.state.State
import com.alberio.base.base.state.StateType
import com.hjq.toast.ToastUtils

internal class EffectivePolicyStatusErrorHandler(private val viewModel: MineViewModel): (Throwable)->Unit{
    override fun invoke(e: Throwable) {
        ToastUtils.show(MediaSessionCompat.S(e))
        viewModel.loadState.value = State(StateType.ERROR)
    }
}
