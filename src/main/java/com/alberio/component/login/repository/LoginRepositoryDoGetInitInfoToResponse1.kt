/*
 * Fixes ResponseParser's type argument to CommonConfigModel; the class body is empty.
 */
package com.alberio.component.login.repository

import com.alberio.common.model.CommonConfigModel
import com.alberio.common.network.parser.ResponseParser

class LoginRepositoryDoGetInitInfoToResponse1 : ResponseParser<CommonConfigModel>()
