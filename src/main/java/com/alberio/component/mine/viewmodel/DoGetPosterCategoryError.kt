package com.alberio.component.mine.viewmodel

import com.alberio.base.base.BaseViewModel
import com.alberio.base.base.state.State
import com.alberio.base.base.state.StateType
import com.hjq.toast.ToastUtils
import kotlin.jvm.functions.Function1

class DoGetPosterCategoryError(private val viewModel: MineViewModel) :
    Function1<Throwable, Unit> {
    /**
     * Sets stateLiveData to ERROR after the toast; posterCategoryLiveData keeps its last value.
     */
    override fun invoke(err: Throwable) {
        ToastUtils.show(BaseViewModel.errorMessage(err))
        viewModel.stateLiveData.setValue(State(StateType.ERROR))
    }

}
