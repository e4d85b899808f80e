/*
 * An empty subclass that specializes ResponseParser to produce CommonCollectionModel values.
 */
package com.alberio.component.home.repository

import com.alberio.common.model.CommonCollectionModel
import com.alberio.common.network.parser.ResponseParser

class CollectionResponseParser : ResponseParser<CommonCollectionModel>()
