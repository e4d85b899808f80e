/*
 * Returns a new MutableLiveData for the team score total on every call, with no value set.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData

private object TeamScoreTotalLiveDataFactory : Function0<MutableLiveData<TeamScoreTotalModel>> {
    override operator fun invoke(): MutableLiveData<TeamScoreTotalModel> =
        MutableLiveData<TeamScoreTotalModel>()
}
