/*
 * Builds a separate MutableLiveData for a mutable list of relation members on each call, so no two
 * callers share one holder.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData

private object TeamRelationMembersLiveDataFactory : Function0<MutableLiveData<MutableList<TeamRelationMemberModel>>> {
    override operator fun invoke(): MutableLiveData<MutableList<TeamRelationMemberModel>> =
        MutableLiveData<MutableList<TeamRelationMemberModel>>()
}
