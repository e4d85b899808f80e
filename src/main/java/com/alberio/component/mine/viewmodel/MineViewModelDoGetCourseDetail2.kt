package com.alberio.component.mine.viewmodel

import com.alberio.base.base.BaseViewModel
import com.alberio.base.base.state.State
import com.alberio.base.base.state.StateType
import com.hjq.toast.ToastUtils

/**
 * Shows the error as a toast and switches the page to the error state.
 */
internal class MineViewModelDoGetCourseDetail2(
    private val viewModel: MineViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Any failure, whatever its type, shows a toast and then sets stateLiveData to ERROR.
        ToastUtils.show(BaseViewModel.errorMessage(error))
        viewModel.stateLiveData.setValue(State(StateType.ERROR))
    }

}
