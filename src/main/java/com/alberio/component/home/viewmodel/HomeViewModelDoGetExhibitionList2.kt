/*
 * Failure handler for the exhibition fetch: it toasts the text that S returns for the throwable,
 * then sets the view model's loadState to ERROR.
 */
package com.alberio.component.home.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.alberio.base.base.state.State
import com.alberio.base.base.state.StateType
import com.hjq.toast.ToastUtils

class HomeViewModelDoGetExhibitionList2(private val viewModel: HomeViewModel) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        ToastUtils.show(MediaSessionCompat.S(throwable))
        viewModel.loadState.value = State(StateType.ERROR)
    }
}
