/*
 * Specializes ResponseParser to a CommonRespModel wrapping InsuranceModel, the same type as
 * CommissionProductsParser.
 */
package com.alberio.component.mine.repository

import com.alberio.common.model.CommonRespModel
import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.mine.model.InsuranceModel

class DiscountListParser: ResponseParser<CommonRespModel<InsuranceModel>>()
