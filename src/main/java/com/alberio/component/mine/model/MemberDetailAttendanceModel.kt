/*
 * Holds attendance day counts as integers and the absence and attendance ratios as strings.
 */
package com.alberio.component.mine.model

data class MemberDetailAttendanceModel(
        val total_day: Int,
        val sign_day: Int,
        val not_sign_day: Int,
        val absent_ratio: String,
        val attendance_ratio: String
)
