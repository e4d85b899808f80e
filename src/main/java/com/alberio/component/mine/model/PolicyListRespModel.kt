/*
 * Wraps a non-null policy list whose reference can be reassigned.
 */
package com.alberio.component.mine.model

import com.alberio.common.model.PolicyModel

data class PolicyListRespModel(
    var list: List<PolicyModel>
)
