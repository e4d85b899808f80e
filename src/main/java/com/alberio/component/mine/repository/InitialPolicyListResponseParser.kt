package com.alberio.component.mine.repository

import com.alberio.common.model.CommonRespModel
import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.mine.model.CommissionDetailModel

/**
 * Describe: 首年保单解析类
 */
class InitialPolicyListResponseParser : ResponseParser<CommonRespModel<CommissionDetailModel>>()
