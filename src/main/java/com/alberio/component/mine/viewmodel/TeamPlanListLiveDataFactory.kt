/*
 * Returns a new MutableLiveData for paged team plan lists per invocation, with its value initially
 * unset.
 */
package com.alberio.component.mine.viewmodel

import androidx.lifecycle.MutableLiveData

private object TeamPlanListLiveDataFactory : Function0<MutableLiveData<PageListWrapper<TeamPlanListModel>>> {
    override operator fun invoke(): MutableLiveData<PageListWrapper<TeamPlanListModel>> =
        MutableLiveData<PageListWrapper<TeamPlanListModel>>()
}
