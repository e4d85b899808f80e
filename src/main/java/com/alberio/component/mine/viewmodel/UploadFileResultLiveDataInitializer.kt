/*
 * Creates and returns a separate, empty MutableLiveData<Any?> every time it is invoked.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData

object UploadFileResultLiveDataInitializer : Function0<MutableLiveData<Any?>> {
    override fun invoke(): MutableLiveData<Any?>{
        return MutableLiveData<Any?>()
    }
}
