/*
 * Specializes ResponseParser to ProductCategoryRespModel and declares no members of its own.
 */
package com.alberio.component.home.repository

import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.home.model.ProductCategoryRespModel

class ProductCategoryResponseParser : ResponseParser<ProductCategoryRespModel>()
