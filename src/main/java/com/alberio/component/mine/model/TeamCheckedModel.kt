package com.alberio.component.mine.model

/**
 * @param id String
 * @param name String
 * @param sign_time String
 * @param sign_times Int
 * @param not_sign_times Int
 * Description:签到和未签到
 */
data class TeamCheckedModel(val id: String,
                            val name: String,
                            val sign_time: String,
                            val sign_times: Int,
                            val not_sign_times: Int)
