/*
 * Supplies the holder for course check-in results.
 */
package com.alberio.component.cloud.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * 课程打卡结果
 */
internal object CloudCourseViewModelClockInResultLiveData : () -> MutableLiveData<Any> {

    /**
     * Each call builds a new holder with no value set.
     */
    override fun invoke(): MutableLiveData<Any> = MutableLiveData()

}
