/*
 * Supplies a new MutableLiveData for attendance management data on each call; it holds no value
 * until one is set.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * Each invoke returns a separate instance, so callers never share state through this object.
 */
object AttendanceManageModelLiveDataFactory : Function0<MutableLiveData<com.alberio.component.mine.model.AttendanceManageModel>> {
    override fun invoke(): MutableLiveData<com.alberio.component.mine.model.AttendanceManageModel> {
        return MutableLiveData<com.alberio.component.mine.model.AttendanceManageModel>()
    }
}
