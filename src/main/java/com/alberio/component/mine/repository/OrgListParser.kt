/*
 * Specializes ResponseParser to yield an OrgListRespModel and adds no logic of its own.
 */
package com.alberio.component.mine.repository

import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.mine.model.OrgListRespModel

class OrgListParser: ResponseParser<OrgListRespModel>()
