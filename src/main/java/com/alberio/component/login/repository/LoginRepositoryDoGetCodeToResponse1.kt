/*
 * Fixes ResponseParser's type argument to GetCodeModel and adds no members.
 */
package com.alberio.component.login.repository

import com.alberio.common.model.GetCodeModel
import com.alberio.common.network.parser.ResponseParser

class LoginRepositoryDoGetCodeToResponse1 : ResponseParser<GetCodeModel>()
