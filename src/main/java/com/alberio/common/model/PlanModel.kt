package com.alberio.common.model

import java.io.Serializable

/**
 * 计划书
 * is_combined: 是否为组合计划
 */
data class PlanModel(
    var id: String = "",
    var created_at: String? = null,
    var holder_name: String? = null,
    var description: String? = null,
    var h5_url: String? = null,
    var edit_url: String? = null,
    var is_combined: Boolean = false
) : Serializable
