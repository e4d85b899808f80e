/*
 * Creates a fresh MutableLiveData of nullable MineHomeModel on each call, starting without a
 * value.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData

object MineHomeLiveDataFactory : () -> MutableLiveData<MineHomeModel?> {
    override fun invoke(): MutableLiveData<MineHomeModel?> {
        return MutableLiveData<MineHomeModel?>()
    }
}
