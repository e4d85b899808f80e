package com.alberio.component.mine.model

/**
 * @param not_checked_in List<TeamCheckedModel> 未签到
 * @param checked_in List<TeamCheckedModel> 已签到
 * @param checked_in_situation List<TeamCheckedModel> 签到情况
 * Description:全部考勤记录
 */
data class TeamAllAttendanceRespModel(val not_checked_in: MutableList<TeamCheckedModel>,
                                      val checked_in: MutableList<TeamCheckedModel>,
                                      val checked_in_situation: MutableList<TeamCheckedModel>)
