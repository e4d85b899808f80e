/*
 * Function object that creates a new, empty MutableLiveData for check-in models whenever invoked.
 */
package com.alberio.component.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alberio.component.home.model.CheckInModel

object CheckInLiveDataInitializer : () -> MutableLiveData<CheckInModel> {

    override fun invoke(): MutableLiveData<CheckInModel> {
        return MutableLiveData()
    }

}
