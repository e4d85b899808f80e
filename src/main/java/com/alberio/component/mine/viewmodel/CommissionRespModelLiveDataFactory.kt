/*
 * Supplies a new, empty MutableLiveData for a commission response model each time it is invoked.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData

object CommissionRespModelLiveDataFactory : Function0<MutableLiveData<com.alberio.component.mine.model.CommissionRespModel>> {
    override fun invoke(): MutableLiveData<com.alberio.component.mine.model.CommissionRespModel> {
        return MutableLiveData<com.alberio.component.mine.model.CommissionRespModel>()
    }
}
