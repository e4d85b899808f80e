package com.alberio.common.utils

/**
 * 日期选择的格式
 */
enum class DateModel {
    YMD,//年月日
    YM,//年月
    HM//时分
}
