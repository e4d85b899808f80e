/*
 * Used as a (Throwable) -> Unit callback: toasts MediaSessionCompat.S of the error, then hands
 * loadState.j a new ERROR State, so the failure is both shown and recorded.
 */
package com.alberio.component.home.viewmodel

import android.support.v4.media.session.MediaSessionCompat

import com.alberio.base.base.state.State
import com.alberio.base.base.state.StateType
import com.hjq.toast.ToastUtils

class InviteInfoErrorHandler(private val viewModel: HomeViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // 发生异常弹出提示
        ToastUtils.show(MediaSessionCompat.S(it))
        // 更新状态
        viewModel.loadState.j(State(StateType.ERROR))
    }
}
