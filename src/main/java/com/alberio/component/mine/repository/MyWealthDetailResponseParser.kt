package com.alberio.component.mine.repository

import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.mine.model.MyWealthDetailModel

/**
 * Describe: 我的财富详情解析类
 */
class MyWealthDetailResponseParser : ResponseParser<MyWealthDetailModel>()
