/*
 * Supplies the holder for course share results.
 */
package com.alberio.component.cloud.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * 分享课程结果的LiveData
 */
internal object CloudCourseViewModelCourseShareLiveData : () -> MutableLiveData<Any> {

    /**
     * Each call builds a new holder with no value set.
     */
    override fun invoke(): MutableLiveData<Any> = MutableLiveData()

}
