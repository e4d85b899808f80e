/*
 * Specializes ResponseParser to yield a PolicyListRespModel, the type ManualPolicyParser and
 * NotEffectivePolicyParser also use.
 */
package com.alberio.component.mine.repository

import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.mine.model.PolicyListRespModel

class EffectivePolicyParser: ResponseParser<PolicyListRespModel>()
