/*
 * Creates a fresh MutableLiveData for paged team member lists on every call, holding no value yet.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData

private object TeamMemberListLiveDataFactory : Function0<MutableLiveData<PageListWrapper<TeamMemberListModel>>> {
    override operator fun invoke(): MutableLiveData<PageListWrapper<TeamMemberListModel>> =
        MutableLiveData<PageListWrapper<TeamMemberListModel>>()
}
