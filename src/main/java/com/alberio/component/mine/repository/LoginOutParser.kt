/*
 * Gives ResponseParser the result type Any?, so callers receive no typed payload.
 */
package com.alberio.component.mine.repository

import com.alberio.common.network.parser.ResponseParser

class LoginOutParser: ResponseParser<Any?>()
