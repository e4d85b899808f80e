/*
 * Immutable holder whose contract URL, certificate number and real name may each be null.
 */
package com.alberio.component.mine.model.menu

data class ExhibitionQualificationModel(
    val contractUrl: String?,
    val professionalCertificateNumber: String?,
    val realName: String?
)
