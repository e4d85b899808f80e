/*
 * Specializes ResponseParser to yield a PolicyNoticeInfoModel from the order model package, with
 * no added logic.
 */
package com.alberio.component.mine.repository

import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.mine.model.order.PolicyNoticeInfoModel

class PolicyNoticeInfoParser: ResponseParser<PolicyNoticeInfoModel>()
