/*
 * Creates a fresh MutableLiveData of nullable PlanInfoModel on each call, starting without a
 * value.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData

object PlanInfoModelLiveDataFactory : () -> MutableLiveData<PlanInfoModel?> {
    override fun invoke(): MutableLiveData<PlanInfoModel?> {
        return MutableLiveData<PlanInfoModel?>()
    }
}
