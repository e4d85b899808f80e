/*
 * Each call returns a new MutableLiveData of Any holding no value.
 */
package com.alberio.component.home.viewmodel

import androidx.lifecycle.MutableLiveData

object CourseDetailLiveDataInitializer : () -> MutableLiveData<Any> {

    override fun invoke(): MutableLiveData<Any> {
        return MutableLiveData()
    }

}
