/*
 * Specializes ResponseParser to yield a CommonUpgradeModel and adds no logic of its own.
 */
package com.alberio.component.mine.repository

import com.alberio.common.model.CommonUpgradeModel
import com.alberio.common.network.parser.ResponseParser

class UpdateParser : ResponseParser<CommonUpgradeModel>()
