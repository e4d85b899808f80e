/*
 * Holds an organization's id, phone and address; only the name can be reassigned.
 */
package com.alberio.component.mine.model

data class OrganizationModel(
    val id:String,
    var name:String,
    val tel:String,
    val company_address:String,
)
