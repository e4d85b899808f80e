/*
 * Wraps a nullable organization list, so callers must handle null.
 */
package com.alberio.component.mine.model

data class OrgListRespModel(
    val list: List<OrganizationModel>?)
