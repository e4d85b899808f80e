/*
 * Declares a private lambda that returns a new, empty MutableLiveData of AttendanceManageModel
 * each call.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData

import com.alberio.component.mine.model.AttendanceManageModel

private val attendanceManageModelLiveData : () -> MutableLiveData<AttendanceManageModel> = { MutableLiveData<AttendanceManageModel>() }
