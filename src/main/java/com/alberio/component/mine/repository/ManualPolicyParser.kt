/*
 * Specializes ResponseParser to yield a PolicyListRespModel, the same type as
 * EffectivePolicyParser.
 */
package com.alberio.component.mine.repository

import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.mine.model.PolicyListRespModel

class ManualPolicyParser: ResponseParser<PolicyListRespModel>()
