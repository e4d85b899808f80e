/*
 * Specializes ResponseParser to yield a BaseFinanceModel and adds no logic of its own.
 */
package com.alberio.component.mine.repository

import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.mine.model.BaseFinanceModel

class FinanceBaseDataParser: ResponseParser<BaseFinanceModel>()
