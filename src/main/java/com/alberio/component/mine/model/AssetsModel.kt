/*
 * Holds income totals as doubles; Serializable, so instances can go through Java serialization.
 */
package com.alberio.component.mine.model

import java.io.Serializable

data class AssetsModel(
    val earned_income: Double, //收入总额
    var estimated_income: Double, //预估结佣
    var issue_income: Double, //提现中
    var month_income: Double //月度数据
) :
    Serializable
