/*
 * Specializes ResponseParser to MessageCountModel, adding and overriding nothing.
 */
package com.alberio.component.home.repository

import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.home.model.MessageCountModel

class UnreadMessageCountResponseParser : ResponseParser<MessageCountModel>()
