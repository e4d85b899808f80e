/*
 * Specializes ResponseParser to a List of ProductFilterModel rather than to a single model object.
 */
package com.alberio.component.home.repository

import com.alberio.common.network.parser.ResponseParser
import com.alberio.common.model.ProductFilterModel

class ProductFilterResponseParser : ResponseParser<List<ProductFilterModel>>()
