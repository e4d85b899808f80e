/*
 * Fixes ResponseParser's type argument to UserModel, the same as
 * LoginRepositoryDoLoginByPwdToResponse1.
 */
package com.alberio.component.login.repository

import com.alberio.common.model.UserModel
import com.alberio.common.network.parser.ResponseParser

class LoginRepositoryDoLoginByCodeToResponse1 : ResponseParser<UserModel>()
