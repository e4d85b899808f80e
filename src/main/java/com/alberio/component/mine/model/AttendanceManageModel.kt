/*
 * Summarises a month's attendance: day counts, rates kept as strings, and a mutable list of
 * per-day entries.
 */
package com.alberio.component.mine.model

data class AttendanceManageModel(
    //当月日数
    val current_month_days: Int,
    //当月签到天数
    val attendance_days: Int,
    //漏签天数
    val not_attendance_days: Int,
    //漏签比例
    val not_attendance_rate: String,
    //出勤率
    val attendance_rate: String,
    val attendance: MutableList<AttendanceDataModel>
)
