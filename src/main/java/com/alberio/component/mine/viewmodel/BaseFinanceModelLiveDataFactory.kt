/*
 * Supplies a new, empty MutableLiveData for base finance response data each time it is invoked.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData

object BaseFinanceModelLiveDataFactory : Function0<MutableLiveData<com.alberio.component.mine.model.BaseFinanceRespModel>> {
    override fun invoke(): MutableLiveData<com.alberio.component.mine.model.BaseFinanceRespModel> {
        return MutableLiveData<com.alberio.component.mine.model.BaseFinanceRespModel>()
    }
}
