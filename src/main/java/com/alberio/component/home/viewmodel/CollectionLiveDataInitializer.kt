/*
 * Factory function object: each invocation returns a new MutableLiveData for collection models,
 * holding no value.
 */
package com.alberio.component.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alberio.common.model.CommonCollectionModel

object CollectionLiveDataInitializer : () -> MutableLiveData<CommonCollectionModel> {

    override fun invoke(): MutableLiveData<CommonCollectionModel> {
        return MutableLiveData()
    }

}
