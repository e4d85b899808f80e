/*
 * Pairs a group name and PolicyDetailGroupType with an untyped, nullable data payload.
 */
package com.alberio.component.customer.model

import com.alberio.component.customer.utils.PolicyDetailGroupType

data class PolicyDetailGroupModel(
    var groupName: String,
    var policyDetailGroupType: PolicyDetailGroupType,
    var data: Any?
)
