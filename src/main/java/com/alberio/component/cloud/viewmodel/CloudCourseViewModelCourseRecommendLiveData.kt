/*
 * Supplies the holder for recommended course data.
 */
package com.alberio.component.cloud.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * 推荐课程的LiveData
 */
internal object CloudCourseViewModelCourseRecommendLiveData : () -> MutableLiveData<Any> {

    /**
     * Each call builds a new holder with no value set.
     */
    override fun invoke(): MutableLiveData<Any> = MutableLiveData()

}
