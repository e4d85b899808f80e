/*
 * Specializes ResponseParser to yield an UploadFileResultModel and adds no logic of its own.
 */
package com.alberio.component.mine.repository

import com.alberio.common.model.UploadFileResultModel
import com.alberio.common.network.parser.ResponseParser

class UploadFileParser : ResponseParser<UploadFileResultModel>()
