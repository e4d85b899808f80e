/*
 * Supplies a new MutableLiveData for the nullable delete-plan result on each call.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData

object DeletePlanResultLiveDataFactory : Function0<MutableLiveData<kotlin.String?>> {
    override fun invoke(): MutableLiveData<kotlin.String?> {
        return MutableLiveData<kotlin.String?>()
    }
}
