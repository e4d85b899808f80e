/*
 * Fixes ResponseParser's type argument to Any and adds no members.
 */
package com.alberio.component.login.repository

import com.alberio.common.network.parser.ResponseParser

class LoginRepositoryDoFindPasswordToResponse1 : ResponseParser<Any>()
