/*
 * Specializes ResponseParser to a CommonRespModel wrapping ProductPerformanceModel from the team
 * model package, with no added logic.
 */
package com.alberio.component.mine.repository

import com.alberio.common.model.CommonRespModel
import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.mine.model.team.ProductPerformanceModel

class ProductScoreInfoParser : ResponseParser<CommonRespModel<ProductPerformanceModel>>()
