/*
 * Binds the inherited ResponseParser behavior, unchanged, to CheckInModel results.
 */
package com.alberio.component.home.repository

import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.home.model.CheckInModel

class CheckInResponseParser : ResponseParser<CheckInModel>()
