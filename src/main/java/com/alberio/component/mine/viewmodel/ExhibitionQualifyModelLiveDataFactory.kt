/*
 * Creates a fresh MutableLiveData of nullable ExhibitionQualifyModel on each call, starting
 * without a value.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData

object ExhibitionQualifyModelLiveDataFactory : () -> MutableLiveData<ExhibitionQualifyModel?> {
    override fun invoke(): MutableLiveData<ExhibitionQualifyModel?> {
        return MutableLiveData<ExhibitionQualifyModel?>()
    }
}
