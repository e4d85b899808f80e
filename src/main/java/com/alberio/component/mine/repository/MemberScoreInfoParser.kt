/*
 * Specializes ResponseParser to a CommonRespModel wrapping TeamPerformanceModel, the same type as
 * TeamScoreListParser.
 */
package com.alberio.component.mine.repository

import com.alberio.common.model.CommonRespModel
import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.mine.model.TeamPerformanceModel

class MemberScoreInfoParser: ResponseParser<CommonRespModel<TeamPerformanceModel>>()
