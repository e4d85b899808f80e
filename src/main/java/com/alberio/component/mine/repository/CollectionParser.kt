/*
 * Specializes ResponseParser to yield a CommonCollectionModel and adds no logic of its own.
 */
package com.alberio.component.mine.repository

import com.alberio.common.model.CommonCollectionModel
import com.alberio.common.network.parser.ResponseParser

class CollectionParser: ResponseParser<CommonCollectionModel>()
