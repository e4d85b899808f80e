/*
 * Creates a fresh MutableLiveData of MemberDetailAttendanceResModel on each call, holding no value
 * until set.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData

object MemberDetailAttendanceLiveDataFactory : () -> MutableLiveData<MemberDetailAttendanceResModel> {
    override fun invoke(): MutableLiveData<MemberDetailAttendanceResModel> {
        return MutableLiveData<MemberDetailAttendanceResModel>()
    }
}
