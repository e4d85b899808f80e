package com.alberio.component.mine.model

/**
 * @param list MutableList<TeamMemberModel>
 * @param birth_number Int
 */
data class TeamMemberRespModel(val list: List<TeamMemberModel>,
                               val birth_number: Int)
