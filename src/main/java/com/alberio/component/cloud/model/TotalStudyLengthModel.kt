/*
 * Wraps one non-null String, total_played, kept as text rather than a number.
 */
package com.alberio.component.cloud.model

data class TotalStudyLengthModel(
    val total_played: String
)
