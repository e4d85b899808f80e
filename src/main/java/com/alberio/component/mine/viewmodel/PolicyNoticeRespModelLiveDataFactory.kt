/*
 * Creates a fresh MutableLiveData holding a List of PolicyNoticeRespModel on each call, empty
 * until set.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData

object PolicyNoticeRespModelLiveDataFactory : () -> MutableLiveData<List<PolicyNoticeRespModel>> {
    override fun invoke(): MutableLiveData<List<PolicyNoticeRespModel>> {
        return MutableLiveData<List<PolicyNoticeRespModel>>()
    }
}
