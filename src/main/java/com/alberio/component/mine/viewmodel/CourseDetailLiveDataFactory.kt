/*
 * Supplies a new, empty MutableLiveData for course detail data each time it is invoked.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData

object CourseDetailLiveDataFactory : Function0<MutableLiveData<com.alberio.component.mine.model.CourseDetailModel>> {
    override fun invoke(): MutableLiveData<com.alberio.component.mine.model.CourseDetailModel> {
        return MutableLiveData<com.alberio.component.mine.model.CourseDetailModel>()
    }
}
