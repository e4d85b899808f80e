/*
 * Creates a new MutableLiveData per call whose type allows null as a posted value, and which
 * starts unset.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData

private object UpdateModelLiveDataFactory : Function0<MutableLiveData<UpdateModel?>> {
    override operator fun invoke(): MutableLiveData<UpdateModel?> =
        MutableLiveData<UpdateModel?>()
}
