package com.alberio.component.mine.repository

import com.alberio.common.model.CommonRespModel
import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.mine.model.wealth.InitialCommissionPolicyModel

/**
 * Describe: 首年佣金保单解析类
 */
class InitialCommissionPolicyResponseParser : ResponseParser<CommonRespModel<InitialCommissionPolicyModel>>()
