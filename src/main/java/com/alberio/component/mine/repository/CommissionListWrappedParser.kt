/*
 * Specializes ResponseParser to read a CommonRespModel wrapping CommissionModel, unlike
 * CommissionListParser, which reads a CommissionRespModel.
 */
package com.alberio.component.mine.repository

import com.alberio.common.model.CommonRespModel
import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.mine.model.tools.CommissionModel

class CommissionListWrappedParser : ResponseParser<CommonRespModel<CommissionModel>>()
