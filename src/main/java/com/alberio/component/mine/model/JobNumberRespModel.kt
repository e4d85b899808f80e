/*
 * Wraps a list of JobNumberModel that may itself be null, so readers must check it.
 */
package com.alberio.component.mine.model

data class JobNumberRespModel (
    val list: List<JobNumberModel>?
)
