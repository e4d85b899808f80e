/*
 * Holds a job number record with company fields, pnl and password; only id and company_name are
 * mutable.
 */
package com.alberio.component.mine.model

data class JobNumberModel (
    var id: String,
    var company_name: String,
    val company_id: String,
    val pnl: String,
    val password: String
)
