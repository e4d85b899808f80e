package com.alberio.component.mine.model

/**
 * @param team_name String
 * @param list MutableList<MemberInfoModel>
 * Description:团队成员信息响应
 */
data class TeamMemberInfoRespModel(val team_name: String,
                                   val list: MutableList<MemberInfoModel>)
