/*
 * Specializes ResponseParser to yield a TeamTotalPlanModel and adds no logic of its own.
 */
package com.alberio.component.mine.repository

import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.mine.model.TeamTotalPlanModel

class TeamPlanParser: ResponseParser<TeamTotalPlanModel>()
