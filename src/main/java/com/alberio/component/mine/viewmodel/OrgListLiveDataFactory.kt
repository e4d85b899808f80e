/*
 * Creates a fresh MutableLiveData holding a List of OrgModel on each call, empty until set.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData

object OrgListLiveDataFactory : () -> MutableLiveData<List<OrgModel>> {
    override fun invoke(): MutableLiveData<List<OrgModel>> {
        return MutableLiveData<List<OrgModel>>()
    }
}
