package com.alberio.component.mine.viewmodel

import com.alberio.base.base.BaseViewModel
import com.alberio.base.base.state.State
import com.alberio.base.base.state.StateType
import com.hjq.toast.ToastUtils
import kotlin.jvm.functions.Function1

class DoGetProductFavoriteListError(private val viewModel: MineViewModel) :
    Function1<Throwable, Unit> {
    /**
     * Shows a toast for the throwable, then marks stateLiveData as ERROR; productListLiveData is
     * untouched.
     */
    override fun invoke(err: Throwable) {
        ToastUtils.show(BaseViewModel.errorMessage(err))
        viewModel.stateLiveData.setValue(State(StateType.ERROR))
    }

}
