/*
 * Specializes ResponseParser to a non-null List of ProductFilterModel and adds no logic.
 */
package com.alberio.component.mine.repository

import com.alberio.common.model.ProductFilterModel
import com.alberio.common.network.parser.ResponseParser

class ProductFilterParser : ResponseParser<List<ProductFilterModel>>()
