/*
 * Pairs a non-null status flag with a ShareModel that may be null.
 */
package com.alberio.component.mine.model.order

import com.alberio.common.model.ShareModel

data class PolicyNoticeRespModel(
    val status: Boolean,
    val share: ShareModel?
)
