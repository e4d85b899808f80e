/*
 * Each invoke call returns a new MutableLiveData for a nullable LearningTimerDaoModel, starting
 * with no value.
 */
package com.alberio.component.cloud.viewmodel

import androidx.lifecycle.MutableLiveData

object CloudCourseViewModelStudyHistoryLiveData :
    () -> MutableLiveData<LearningTimerDaoModel?> {
    override fun invoke(): MutableLiveData<LearningTimerDaoModel?> {
        return MutableLiveData<LearningTimerDaoModel?>()
    }
}
