/*
 * Specializes ResponseParser to a CommonRespModel wrapping the common package's PlanModel, with no
 * added logic.
 */
package com.alberio.component.mine.repository

import com.alberio.common.model.CommonRespModel
import com.alberio.common.model.PlanModel
import com.alberio.common.network.parser.ResponseParser

class PlanListParser: ResponseParser<CommonRespModel<PlanModel>>()
