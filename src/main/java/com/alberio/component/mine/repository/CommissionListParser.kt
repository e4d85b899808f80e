/*
 * Specializes ResponseParser to yield a CommissionRespModel and adds no logic of its own.
 */
package com.alberio.component.mine.repository

import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.mine.model.CommissionRespModel

class CommissionListParser: ResponseParser<CommissionRespModel>()
