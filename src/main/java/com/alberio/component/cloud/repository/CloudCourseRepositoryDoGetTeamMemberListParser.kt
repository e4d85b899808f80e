package com.alberio.component.cloud.repository

import com.alberio.common.model.CommonRespModel
import com.alberio.common.model.MemberModel
import com.alberio.common.network.parser.ResponseParser

/**
 * 获取团队成员列表匹配数据对象
 */
class CloudCourseRepositoryDoGetTeamMemberListParser : ResponseParser<CommonRespModel<MemberModel>>()
