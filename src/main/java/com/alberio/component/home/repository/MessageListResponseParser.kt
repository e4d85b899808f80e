/*
 * Specializes ResponseParser to MessageRespModel, inheriting its behavior with no overrides.
 */
package com.alberio.component.home.repository

import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.home.model.MessageRespModel

class MessageListResponseParser : ResponseParser<MessageRespModel>()
