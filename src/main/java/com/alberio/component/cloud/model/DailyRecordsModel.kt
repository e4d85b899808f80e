/*
 * Holds a daily-lesson flag, an other_lesson count, and total_played kept as a string rather than
 * a number.
 */
package com.alberio.component.cloud.model

data class DailyRecordsModel(val is_daily_lesson: Boolean, val other_lesson: Int, val total_played: String)
