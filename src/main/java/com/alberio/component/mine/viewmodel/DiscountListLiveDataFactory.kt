/*
 * Supplies a new, empty MutableLiveData holding a list of course discount models each time it is
 * invoked.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * Each call creates a distinct instance.
 */
object DiscountListLiveDataFactory : Function0<MutableLiveData<kotlin.collections.List<com.alberio.component.mine.model.CourseDiscountModel>>> {
    override fun invoke(): MutableLiveData<kotlin.collections.List<com.alberio.component.mine.model.CourseDiscountModel>> {
        return MutableLiveData<kotlin.collections.List<com.alberio.component.mine.model.CourseDiscountModel>>()
    }
}
