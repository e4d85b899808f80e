/*
 * Fixes ResponseParser's type argument to CommonRespModel wrapping PartnerApiModel, one generic
 * model nested in another, and adds no members.
 */
package com.alberio.component.login.repository

import com.alberio.common.model.CommonRespModel
import com.alberio.common.model.PartnerApiModel
import com.alberio.common.network.parser.ResponseParser

class LoginRepositoryDoGetFindPasswordApiUrlToResponse1 : ResponseParser<CommonRespModel<PartnerApiModel>>()
