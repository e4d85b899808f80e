/*
 * Each invocation creates a separate MutableLiveData that starts without a value.
 */
package com.alberio.component.cloud.viewmodel

import androidx.lifecycle.MutableLiveData

object MemberListLiveDataInitializer : () -> MutableLiveData<Any> {
    override fun invoke(): MutableLiveData<Any> {
        return MutableLiveData()
    }

}
