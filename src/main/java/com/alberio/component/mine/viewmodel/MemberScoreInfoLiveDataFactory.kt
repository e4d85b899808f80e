/*
 * Creates a fresh MutableLiveData of MemberScoreInfoModel on each call, holding no value until
 * set.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData

object MemberScoreInfoLiveDataFactory : () -> MutableLiveData<MemberScoreInfoModel> {
    override fun invoke(): MutableLiveData<MemberScoreInfoModel> {
        return MutableLiveData<MemberScoreInfoModel>()
    }
}
