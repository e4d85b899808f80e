package com.alberio.component.mine.repository

import com.alberio.common.model.CommonRespModel
import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.mine.model.wealth.InitialCommissionDetailModel

/**
 * Describe: 首年佣金详情解析类
 */
class InitialCommissionDetailResponseParser : ResponseParser<CommonRespModel<InitialCommissionDetailModel>>()
