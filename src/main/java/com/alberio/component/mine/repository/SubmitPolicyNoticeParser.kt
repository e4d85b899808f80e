/*
 * Specializes ResponseParser to yield a PolicyNoticeRespModel from the order model package, with
 * no added logic.
 */
package com.alberio.component.mine.repository

import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.mine.model.order.PolicyNoticeRespModel

class SubmitPolicyNoticeParser: ResponseParser<PolicyNoticeRespModel>()
