/*
 * Failure handler for the home data fetch: it shows S's text for the throwable as a toast, then
 * sets loadState to ERROR, the same LiveData the exhibition handler sets.
 */
package com.alberio.component.home.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.alberio.base.base.state.State
import com.alberio.base.base.state.StateType
import com.hjq.toast.ToastUtils

class HomeViewModelDoGetHomeData2(private val viewModel: HomeViewModel) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        ToastUtils.show(MediaSessionCompat.S(throwable))
        viewModel.loadState.value = State(StateType.ERROR)
    }
}
