/*
 * Supplies a new, empty MutableLiveData holding a list of collection models each time it is
 * invoked.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * Each call creates a distinct instance.
 */
object CollectionLiveDataFactory : Function0<MutableLiveData<kotlin.collections.List<com.alberio.component.mine.model.CollectionModel>>> {
    override fun invoke(): MutableLiveData<kotlin.collections.List<com.alberio.component.mine.model.CollectionModel>> {
        return MutableLiveData<kotlin.collections.List<com.alberio.component.mine.model.CollectionModel>>()
    }
}
