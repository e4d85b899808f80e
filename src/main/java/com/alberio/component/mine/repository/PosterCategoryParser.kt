/*
 * Specializes ResponseParser to a nullable List of PosterCategoryModel, so a null result is
 * permitted.
 */
package com.alberio.component.mine.repository

import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.mine.model.PosterCategoryModel

class PosterCategoryParser: ResponseParser<List<PosterCategoryModel>?>()
