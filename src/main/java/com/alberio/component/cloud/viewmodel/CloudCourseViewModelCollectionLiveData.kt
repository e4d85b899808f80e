/*
 * Supplies the holder for course favourite results.
 */
package com.alberio.component.cloud.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * 课程收藏结果类LiveData
 */
internal object CloudCourseViewModelCollectionLiveData : () -> MutableLiveData<Any> {

    /**
     * Each call builds a new holder with no value set.
     */
    override fun invoke(): MutableLiveData<Any> = MutableLiveData()

}
