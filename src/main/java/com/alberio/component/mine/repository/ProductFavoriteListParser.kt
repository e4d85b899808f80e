/*
 * Specializes ResponseParser to yield a ProductListRespModel and adds no logic of its own beyond
 * that.
 */
package com.alberio.component.mine.repository

import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.mine.model.ProductListRespModel

class ProductFavoriteListParser: ResponseParser<ProductListRespModel>()
