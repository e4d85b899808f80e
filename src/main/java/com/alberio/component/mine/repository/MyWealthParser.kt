/*
 * Specializes ResponseParser to a non-null List of WealthModel, unlike the parsers here that
 * declare nullable lists.
 */
package com.alberio.component.mine.repository

import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.mine.model.WealthModel

class MyWealthParser: ResponseParser<List<WealthModel>>()
