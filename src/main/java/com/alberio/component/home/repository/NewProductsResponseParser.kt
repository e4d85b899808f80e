/*
 * Specializes ResponseParser to ProductRespModel, sharing its target type with
 * HotProductsResponseParser.
 */
package com.alberio.component.home.repository

import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.home.model.ProductRespModel

class NewProductsResponseParser : ResponseParser<ProductRespModel>()
