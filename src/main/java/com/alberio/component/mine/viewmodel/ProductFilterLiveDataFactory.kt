/*
 * Creates a fresh MutableLiveData holding a List of ResponseSingleStringModel on each call, empty
 * until set.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData

object ProductFilterLiveDataFactory : () -> MutableLiveData<List<ResponseSingleStringModel>> {
    override fun invoke(): MutableLiveData<List<ResponseSingleStringModel>> {
        return MutableLiveData<List<ResponseSingleStringModel>>()
    }
}
