package com.alberio.component.customer.repository

import com.alberio.common.model.CommonInsureProductModel
import com.alberio.common.model.CommonRespModel
import com.alberio.common.network.parser.ResponseParser

/** Parses one page of an insurer's products. */
class CustomerRepositoryDoGetProductListResponse : ResponseParser<CommonRespModel<CommonInsureProductModel>>()
