/*
 * Creates a fresh, initially empty MutableLiveData of PosterListResModel on each call.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData

object PosterListLiveDataFactory : () -> MutableLiveData<PosterListResModel> {
    override fun invoke(): MutableLiveData<PosterListResModel> {
        return MutableLiveData<PosterListResModel>()
    }
}
