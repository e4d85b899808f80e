package com.alberio.common.model

import java.io.Serializable

/**
 * 会员数据
 */
data class MemberModel(
    val real_name: String?,
    val id: String?,
    val mobile: String?,
    val birthday: String?
):Serializable
