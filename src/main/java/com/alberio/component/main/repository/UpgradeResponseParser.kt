/*
 * Parses responses into CommonUpgradeModel, relying entirely on ResponseParser's behavior.
 */
package com.alberio.component.main.repository

import com.alberio.common.model.CommonUpgradeModel
import com.alberio.common.network.parser.ResponseParser

class UpgradeResponseParser : ResponseParser<CommonUpgradeModel>()
