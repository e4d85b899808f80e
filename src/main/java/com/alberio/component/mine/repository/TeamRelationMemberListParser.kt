/*
 * Specializes ResponseParser to a nullable List of MemberInfoModel, where MemberInfoParser reads a
 * single one.
 */
package com.alberio.component.mine.repository

import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.mine.model.MemberInfoModel

class TeamRelationMemberListParser: ResponseParser<List<MemberInfoModel>?>()
