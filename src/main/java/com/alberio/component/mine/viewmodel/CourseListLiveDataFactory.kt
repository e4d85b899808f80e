/*
 * Supplies a new, empty MutableLiveData holding a list of course list models each time it is
 * invoked.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * Each call creates a distinct instance.
 */
object CourseListLiveDataFactory : Function0<MutableLiveData<kotlin.collections.List<com.alberio.component.mine.model.CourseListModel>>> {
    override fun invoke(): MutableLiveData<kotlin.collections.List<com.alberio.component.mine.model.CourseListModel>> {
        return MutableLiveData<kotlin.collections.List<com.alberio.component.mine.model.CourseListModel>>()
    }
}
