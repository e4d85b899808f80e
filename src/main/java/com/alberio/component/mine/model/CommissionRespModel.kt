/*
 * Wraps a list of CommissionDetailModel records in a single object.
 */
package com.alberio.component.mine.model

data class CommissionRespModel(
        val list: List<CommissionDetailModel>
)
