/*
 * Creates a fresh, initially empty MutableLiveData of MyWealthModel on each call.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData

object MyWealthModelLiveDataFactory : () -> MutableLiveData<MyWealthModel> {
    override fun invoke(): MutableLiveData<MyWealthModel> {
        return MutableLiveData<MyWealthModel>()
    }
}
