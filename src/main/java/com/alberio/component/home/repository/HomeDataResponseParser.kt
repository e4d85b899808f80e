/*
 * Specializes ResponseParser to HomeModel, and the class declares no body.
 */
package com.alberio.component.home.repository

import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.home.model.HomeModel

class HomeDataResponseParser : ResponseParser<HomeModel>()
