/*
 * Supplies a new, empty MutableLiveData for course discount detail data each time it is invoked.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData

object DiscountDetailLiveDataFactory : Function0<MutableLiveData<com.alberio.component.mine.model.CourseDiscountDetailModel>> {
    override fun invoke(): MutableLiveData<com.alberio.component.mine.model.CourseDiscountDetailModel> {
        return MutableLiveData<com.alberio.component.mine.model.CourseDiscountDetailModel>()
    }
}
