/*
 * Fixes ResponseParser's type argument to UserModel, matching
 * LoginRepositoryDoLoginByCodeToResponse1.
 */
package com.alberio.component.login.repository

import com.alberio.common.model.UserModel
import com.alberio.common.network.parser.ResponseParser

class LoginRepositoryDoLoginByPwdToResponse1 : ResponseParser<UserModel>()
