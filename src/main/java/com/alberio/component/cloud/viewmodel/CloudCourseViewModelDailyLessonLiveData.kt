/*
 * Supplies the holder for daily lesson data.
 */
package com.alberio.component.cloud.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * 每日一课LiveData
 */
internal object CloudCourseViewModelDailyLessonLiveData : () -> MutableLiveData<Any> {

    /**
     * Each call builds a new holder with no value set.
     */
    override fun invoke(): MutableLiveData<Any> = MutableLiveData()

}
