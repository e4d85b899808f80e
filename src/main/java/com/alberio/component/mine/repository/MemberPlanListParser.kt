/*
 * Specializes ResponseParser to a CommonRespModel wrapping TeamPlanModel, the same type as
 * TeamPlanListParser.
 */
package com.alberio.component.mine.repository

import com.alberio.common.model.CommonRespModel
import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.mine.model.TeamPlanModel

class MemberPlanListParser: ResponseParser<CommonRespModel<TeamPlanModel>>()
