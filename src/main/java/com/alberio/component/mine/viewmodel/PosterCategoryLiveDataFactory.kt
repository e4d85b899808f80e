/*
 * Creates a fresh MutableLiveData holding a List of PosterCategoryModel on each call, empty until
 * set.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData

object PosterCategoryLiveDataFactory : () -> MutableLiveData<List<PosterCategoryModel>> {
    override fun invoke(): MutableLiveData<List<PosterCategoryModel>> {
        return MutableLiveData<List<PosterCategoryModel>>()
    }
}
