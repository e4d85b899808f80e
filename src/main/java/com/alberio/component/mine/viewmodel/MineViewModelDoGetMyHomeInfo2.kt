package com.alberio.component.mine.viewmodel

// The error message is computed but neither shown nor stored
val doGetMyHomeInfoError: (Throwable) -> Unit = {
    it.getErrorMessage()
}
