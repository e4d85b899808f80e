package com.alberio.component.mine.model.tools

/**
 * 电子证照的model
 */
data class ElectronicLicenseModel(
    val url: String?,
)
