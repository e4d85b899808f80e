/*
 * Specializes ResponseParser to a nullable List of PolicyStatusModel, as
 * EffectivePolicyStatusParser does.
 */
package com.alberio.component.mine.repository

import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.mine.model.PolicyStatusModel

class NotEffectivePolicyStatusParser: ResponseParser<List<PolicyStatusModel>?>()
