package com.alberio.component.mine.model

/**
 * Description:积分详情model
 */
class ScoreDetailModel(val policy_sn: String?,
                       val product_name: String,
                       val fee: String?,
                       val sales_user: String,
                       val amount: String?,
                       val holder: String)
