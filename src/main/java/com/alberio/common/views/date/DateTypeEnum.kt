/*
 * Date-range choices: numeric type codes that SwitchDateView dispatches on, plus button labels.
 */
package com.alberio.common.views.date

enum class DateTypeEnum(val type: Int, val desc: String) {
    DATE_ALL(0, "全部"),
    DATE_TODAY(1, "今日"),
    DATE_THREE(2, "三天内"),
    DATE_WEEK(3, "七天内"),
    DATE_MONTH(4, "一个月内"),
    DATE_OTHER(-1, "其他")
}
