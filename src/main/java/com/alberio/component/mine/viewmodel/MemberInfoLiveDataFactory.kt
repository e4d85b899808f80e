/*
 * Creates a fresh, initially empty MutableLiveData of MemberInfoModel on each call.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData

object MemberInfoLiveDataFactory : () -> MutableLiveData<MemberInfoModel> {
    override fun invoke(): MutableLiveData<MemberInfoModel> {
        return MutableLiveData<MemberInfoModel>()
    }
}
