/*
 * Creates a fresh, initially empty MutableLiveData of InviteInfoModel on each call.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData

object InviteInfoLiveDataFactory : () -> MutableLiveData<InviteInfoModel> {
    override fun invoke(): MutableLiveData<InviteInfoModel> {
        return MutableLiveData<InviteInfoModel>()
    }
}
