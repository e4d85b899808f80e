package com.alberio.common.utils

/**
 * 贺卡类型
 */
enum class CardType {
    TYPE_BIRTHDAY_CARD,//生日贺卡
    TYPE_HOLIDAY_CARD,//节日贺卡
    TYPE_NORMAL_CARD
}
