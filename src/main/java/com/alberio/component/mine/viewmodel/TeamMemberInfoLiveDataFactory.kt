/*
 * Produces a new, empty MutableLiveData for team member info each time it is invoked.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData

private object TeamMemberInfoLiveDataFactory : Function0<MutableLiveData<TeamMemberInfoModel>> {
    override operator fun invoke(): MutableLiveData<TeamMemberInfoModel> =
        MutableLiveData<TeamMemberInfoModel>()
}
