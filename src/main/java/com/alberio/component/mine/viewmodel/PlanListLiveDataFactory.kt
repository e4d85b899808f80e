/*
 * Creates a fresh, initially empty MutableLiveData of PlanListResModel on each call.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData

object PlanListLiveDataFactory : () -> MutableLiveData<PlanListResModel> {
    override fun invoke(): MutableLiveData<PlanListResModel> {
        return MutableLiveData<PlanListResModel>()
    }
}
