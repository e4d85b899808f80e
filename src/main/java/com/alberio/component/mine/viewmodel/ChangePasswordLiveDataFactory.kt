/*
 * Supplies a new, empty MutableLiveData for the password-change result message on each call.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData

object ChangePasswordLiveDataFactory : Function0<MutableLiveData<kotlin.String>> {
    override fun invoke(): MutableLiveData<kotlin.String> {
        return MutableLiveData<kotlin.String>()
    }
}
