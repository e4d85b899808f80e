package com.alberio.component.cloud.repository

import com.alberio.common.network.parser.ResponseParser

/**
 * 提交答案匹配数据对象
 */
class ExamRepositoryDoSubmitAnswerParser : ResponseParser<Any>()
