/*
 * Creates a fresh, initially empty MutableLiveData of MineInfoModel on each call.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData

object MineInfoLiveDataFactory : () -> MutableLiveData<MineInfoModel> {
    override fun invoke(): MutableLiveData<MineInfoModel> {
        return MutableLiveData<MineInfoModel>()
    }
}
