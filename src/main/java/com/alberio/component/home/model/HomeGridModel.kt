/*
 * Holds one on/off Boolean per home grid entry, eight entries in all.
 */
package com.alberio.component.home.model

data class HomeGridModel(
        var invite: Boolean, //邀请好友
        var online_insure: Boolean,
        var manual_policy: Boolean,
        var plan: Boolean, //保险计划
        var car_insurance: Boolean, //车险助手
        var demand: Boolean, //需求广场
        var activity: Boolean, //活动中心
        var exhibition: Boolean //利器金句
)
