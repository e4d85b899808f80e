/*
 * Makes a new MutableLiveData for a read-only list of total plan items per call, with no value set
 * at first.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData

private object TeamTotalPlanLiveDataFactory : Function0<MutableLiveData<List<TeamTotalPlanModel>>> {
    override operator fun invoke(): MutableLiveData<List<TeamTotalPlanModel>> =
        MutableLiveData<List<TeamTotalPlanModel>>()
}
