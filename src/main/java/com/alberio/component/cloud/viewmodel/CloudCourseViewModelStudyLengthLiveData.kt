/*
 * Each invoke call returns a new, empty MutableLiveData holding the cumulative study-length
 * InfoModel.
 */
package com.alberio.component.cloud.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * 累计学习时长
 * */
object CloudCourseViewModelStudyLengthLiveData : () -> MutableLiveData<InfoModel> {
    override fun invoke(): MutableLiveData<InfoModel> {
        return MutableLiveData<InfoModel>()
    }
}
