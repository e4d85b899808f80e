/*
 * On failure, resets electronicLicenseModelLiveData to null and ignores the throwable.
 */
package com.alberio.component.mine.viewmodel

fun MineViewModel.onDoGetElectronicLicenseInfoError(it: Throwable) {
    electronicLicenseModelLiveData.setValue(null)
}
