/*
 * Creates a fresh MutableLiveData of ElectronicQualifyModel on each call, empty until a value is
 * set.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData

object ElectronicLicenseModelLiveDataFactory : () -> MutableLiveData<ElectronicQualifyModel> {
    override fun invoke(): MutableLiveData<ElectronicQualifyModel> {
        return MutableLiveData<ElectronicQualifyModel>()
    }
}
