/*
 * Creates a fresh MutableLiveData holding a List of JobNumberListModel on each call, empty until
 * set.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData

object JobNumberListLiveDataFactory : () -> MutableLiveData<List<JobNumberListModel>> {
    override fun invoke(): MutableLiveData<List<JobNumberListModel>> {
        return MutableLiveData<List<JobNumberListModel>>()
    }
}
