package com.alberio.component.mine.model

/**
 * @param id String
 * @param real_name String
 * @param join_time String
 * @param birthday String
 * @param pinyin String
 * @param is_birth Int
 * @param name_py String
 * @param status Int
 * @param mobile String
 * Description:团队成员
 */
data class TeamMemberModel(val id: String,
                           val real_name: String,
                           val join_time: String,
                           val birthday: String,
                           val pinyin: String,
                           val is_birth: Int,
                           var name_py: String,
                           val status: Int,
                           val mobile: String)
