/*
 * Pairs a day string with its sign-in status code.
 */
package com.alberio.component.mine.model

data class AttendanceDataModel(
    val day: String,
    //0表示当日未签到,1表示签到,2表示补签,3表示漏签,4表示未来
    val status: Int
)
