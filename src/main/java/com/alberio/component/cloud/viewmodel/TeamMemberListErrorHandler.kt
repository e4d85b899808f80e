package com.alberio.component.cloud.viewmodel

/**
 * This object has no state, so one instance serves all callers, and stateLiveData stays unchanged.
 */
object TeamMemberListErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Failures of this request are ignored.
    }

}
