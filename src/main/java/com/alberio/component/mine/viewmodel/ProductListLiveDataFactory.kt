/*
 * Creates a fresh, initially empty MutableLiveData of ProductListResModel on each call.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData

object ProductListLiveDataFactory : () -> MutableLiveData<ProductListResModel> {
    override fun invoke(): MutableLiveData<ProductListResModel> {
        return MutableLiveData<ProductListResModel>()
    }
}
