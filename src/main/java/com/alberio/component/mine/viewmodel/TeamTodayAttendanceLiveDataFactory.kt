/*
 * Produces a distinct MutableLiveData for paged lists of today's team attendance on each
 * invocation, beginning with no value set.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData

private object TeamTodayAttendanceLiveDataFactory : Function0<MutableLiveData<PageListWrapper<TeamTodayAttendanceListModel>>> {
    override operator fun invoke(): MutableLiveData<PageListWrapper<TeamTodayAttendanceListModel>> =
        MutableLiveData<PageListWrapper<TeamTodayAttendanceListModel>>()
}
