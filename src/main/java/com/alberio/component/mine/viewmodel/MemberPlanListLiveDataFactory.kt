/*
 * Creates a fresh MutableLiveData holding a List of MemberPlansModel on each call, empty until
 * set.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData

object MemberPlanListLiveDataFactory : () -> MutableLiveData<List<MemberPlansModel>> {
    override fun invoke(): MutableLiveData<List<MemberPlansModel>> {
        return MutableLiveData<List<MemberPlansModel>>()
    }
}
