/*
 * Creates a new MutableLiveData for the team relation response on each invocation; it holds no
 * value until one is set.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData

private object TeamRelationRespModelLiveDataFactory : Function0<MutableLiveData<TeamRelationRespModel>> {
    override operator fun invoke(): MutableLiveData<TeamRelationRespModel> =
        MutableLiveData<TeamRelationRespModel>()
}
