/*
 * Parses responses into CommonConfigModel, relying entirely on ResponseParser's behavior.
 */
package com.alberio.component.main.repository

import com.alberio.common.model.CommonConfigModel
import com.alberio.common.network.parser.ResponseParser

class InitInfoResponseParser : ResponseParser<CommonConfigModel>() {
}
