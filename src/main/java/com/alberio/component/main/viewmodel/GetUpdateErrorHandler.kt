package com.alberio.component.main.viewmodel

/**
 * Holds no state, so one shared instance serves every caller; updateModelLiveData stays untouched.
 */
object GetUpdateErrorHandler: Function1<Throwable, Unit>{
    override fun invoke(error: Throwable) {
        // Failures of the update check are ignored
    }
}
