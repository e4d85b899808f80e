/*
 * Creates a fresh, initially empty MutableLiveData of PolicyListResModel on each call.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData

object PolicyListLiveDataFactory : () -> MutableLiveData<PolicyListResModel> {
    override fun invoke(): MutableLiveData<PolicyListResModel> {
        return MutableLiveData<PolicyListResModel>()
    }
}
