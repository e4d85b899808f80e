package com.alberio.component.mine.model.wealth

/**
 *     desc   : 首年佣金详情
 */
data class InitialCommissionDetailModel(
    val name: String?,
    val desc: String?
)
