/*
 * Specializes ResponseParser to a CommonRespModel wrapper whose type argument is
 * ExhibitionFolderModel, declaring nothing of its own.
 */
package com.alberio.component.home.repository

import com.alberio.common.model.CommonRespModel
import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.home.model.ExhibitionFolderModel

class ExhibitionListResponseParser : ResponseParser<CommonRespModel<ExhibitionFolderModel>>()
