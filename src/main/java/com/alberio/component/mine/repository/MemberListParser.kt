/*
 * Specializes ResponseParser to a TeamMemberRespModel; MineRepository.doGetMemberList hands a new
 * instance to toParser to read its reply.
 */
package com.alberio.component.mine.repository

import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.mine.model.TeamMemberRespModel

class MemberListParser: ResponseParser<TeamMemberRespModel>()
