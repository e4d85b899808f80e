/*
 * Makes a new, empty MutableLiveData on each call, meant for the member plan list.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData

private object MineViewModelMemberPlanListLiveData : () -> MutableLiveData<Any?> {
    override fun invoke(): MutableLiveData<Any?> {
        return MutableLiveData()
    }
}
