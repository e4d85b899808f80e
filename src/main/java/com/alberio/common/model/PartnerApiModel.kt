package com.alberio.common.model

/**
 * 合作机构接口模型
 */
data class PartnerApiModel(
     val id :String?,
    val partner_id :String?,
    val short_name :String?,
     val app_api_url :String?
)
