/*
 * Declares a private lambda that returns a fresh, empty MutableLiveData<Any> each call.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData

private val discountListLiveData : () -> MutableLiveData<Any> = { MutableLiveData<Any>() }
