package com.alberio.component.customer.repository

import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.customer.model.ReturnPlanRespModel

/** Parses the return-visit plan list of a customer. */
class CustomerRepositoryDoGetReturnPlanResponse : ResponseParser<ReturnPlanRespModel>()
