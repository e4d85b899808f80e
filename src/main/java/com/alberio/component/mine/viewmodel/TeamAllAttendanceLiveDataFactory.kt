/*
 * Supplies a fresh MutableLiveData for paged team attendance lists on every call, with no value
 * set yet.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData

private object TeamAllAttendanceLiveDataFactory : Function0<MutableLiveData<PageListWrapper<TeamMemberAttendanceListModel>>> {
    override operator fun invoke(): MutableLiveData<PageListWrapper<TeamMemberAttendanceListModel>> =
        MutableLiveData<PageListWrapper<TeamMemberAttendanceListModel>>()
}
