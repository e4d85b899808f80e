/*
 * Hands out a fresh MutableLiveData for paged team score lists per call, starting without a value.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData

private object TeamScoreListLiveDataFactory : Function0<MutableLiveData<PageListWrapper<TeamScoreListModel>>> {
    override operator fun invoke(): MutableLiveData<PageListWrapper<TeamScoreListModel>> =
        MutableLiveData<PageListWrapper<TeamScoreListModel>>()
}
