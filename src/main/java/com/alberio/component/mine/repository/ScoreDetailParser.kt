/*
 * Specializes ResponseParser to a CommonRespModel wrapping ScoreDetailModel and adds no logic of
 * its own.
 */
package com.alberio.component.mine.repository

import com.alberio.common.model.CommonRespModel
import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.mine.model.ScoreDetailModel

class ScoreDetailParser:ResponseParser<CommonRespModel<ScoreDetailModel>>()
