/*
 * Failure callback for the team relation query, bound to one MineViewModel and usable wherever a
 * (Throwable) -> Unit is expected.
 */
package com.alberio.component.mine.viewmodel

import android.support.v4.media.session.MediaSessionCompat

import com.alberio.base.base.state.State
import com.alberio.base.base.state.StateType
import com.hjq.toast.ToastUtils

/**
 * 查询 - 团队信息 失败
 */
internal class TeamRelationErrorHandler(private val viewModel: MineViewModel) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        ToastUtils.show(MediaSessionCompat.S(p1))
        // Runs after the toast, which shows MediaSessionCompat.S of the error, and hands an ERROR
        // State to getState().
        viewModel.getState().j(State(StateType.ERROR))
    }

}
