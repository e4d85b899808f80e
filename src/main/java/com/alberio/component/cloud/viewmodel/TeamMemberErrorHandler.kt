/*
 * Ignores the Throwable and posts null to memberListLiveData instead of calling handleError.
 */
package com.alberio.component.cloud.viewmodel

class TeamMemberErrorHandler(
        private val viewModel: CloudCourseViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.memberListLiveData.postValue(null)
    }

}
