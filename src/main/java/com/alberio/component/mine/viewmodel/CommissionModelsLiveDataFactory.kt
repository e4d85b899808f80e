/*
 * Supplies a new, empty MutableLiveData holding a list of commission models each time it is
 * invoked.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * Each call creates a distinct instance.
 */
object CommissionModelsLiveDataFactory : Function0<MutableLiveData<kotlin.collections.List<com.alberio.component.mine.model.CommissionModel>>> {
    override fun invoke(): MutableLiveData<kotlin.collections.List<com.alberio.component.mine.model.CommissionModel>> {
        return MutableLiveData<kotlin.collections.List<com.alberio.component.mine.model.CommissionModel>>()
    }
}
