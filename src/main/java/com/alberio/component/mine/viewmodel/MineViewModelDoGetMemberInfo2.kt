package com.alberio.component.mine.viewmodel

import android.support.v4.media.session.MediaSessionCompat

import com.alberio.base.base.state.State
import com.alberio.base.base.state.StateType
import com.hjq.toast.ToastUtils

/**
 * Must be invoked on the main thread: it sets stateLiveData.value.
 */
val MineViewModel.doGetMemberInfoError: (Throwable) -> Unit
    get() = {
        ToastUtils.show(MediaSessionCompat.S(it))
        stateLiveData.value = State(
            StateType.ERROR,
        )
    }
