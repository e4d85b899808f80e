/*
 * Specializes ResponseParser to ProductListRespModel, relying entirely on inherited behavior.
 */
package com.alberio.component.home.repository

import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.home.model.ProductListRespModel

class ProductListResponseParser : ResponseParser<ProductListRespModel>()
