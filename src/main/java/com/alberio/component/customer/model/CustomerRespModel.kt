/*
 * Pairs a non-null ContactModel list with one CustomerTotalModel of summary counts.
 */
package com.alberio.component.customer.model

import com.alberio.common.model.ContactModel

data class CustomerRespModel(
    val list: List<ContactModel>,
    val total: CustomerTotalModel
)
