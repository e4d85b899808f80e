/*
 * Creates a fresh MutableLiveData holding a PageInfo of ProductPerformancesModel on each call,
 * empty until set.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData

object ProductPerformancesLiveDataFactory : () -> MutableLiveData<PageInfo<ProductPerformancesModel>> {
    override fun invoke(): MutableLiveData<PageInfo<ProductPerformancesModel>> {
        return MutableLiveData<PageInfo<ProductPerformancesModel>>()
    }
}
