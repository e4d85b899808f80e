/*
 * Creates a fresh MutableLiveData of nullable PolicyNoticeInfoModel on each call, starting without
 * a value.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData

object PolicyNoticeInfoModelLiveDataFactory : () -> MutableLiveData<PolicyNoticeInfoModel?> {
    override fun invoke(): MutableLiveData<PolicyNoticeInfoModel?> {
        return MutableLiveData<PolicyNoticeInfoModel?>()
    }
}
