/*
 * Specializes ResponseParser to yield a single MemberInfoModel and adds no logic of its own.
 */
package com.alberio.component.mine.repository

import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.mine.model.MemberInfoModel

class MemberInfoParser: ResponseParser<MemberInfoModel>()
