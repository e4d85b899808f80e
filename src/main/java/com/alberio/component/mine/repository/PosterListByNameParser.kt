/*
 * Specializes ResponseParser to yield a PosterRespModel, the same type as PosterListParser.
 */
package com.alberio.component.mine.repository

import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.mine.model.PosterRespModel

class PosterListByNameParser: ResponseParser<PosterRespModel>()
